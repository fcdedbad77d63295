/*
 * Cycles the text alignment through GRAVITIES and keeps the index in activity.gravityIndex, which
 * TextDoneClickListener reads to align the placed text.
 */
package com;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * Each tap moves the text's alignment on: left, centre, right, then left again.
 */
public class GravityClickListener implements View.OnClickListener {
    public static final int[] GRAVITIES = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
    public final FXActivity activity;
    public final TextView textView;

    public GravityClickListener(FXActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The modulo wraps the index: from 2 (right), the next tap gives 3 % 3 = 0, which is left.
        activity.gravityIndex = (activity.gravityIndex + 1) % GRAVITIES.length;
        textView.setGravity(GRAVITIES[activity.gravityIndex]);
        activity.textInput.setGravity(GRAVITIES[activity.gravityIndex]);
    }
}
