/*
 * Runs the chosen effect on originalImage rather than on the current picture, so effects never
 * stack. The result becomes sourceBitmap, and applyEffects then redraws the slider settings on top
 * of it.
 */
package com;

import android.view.View;
import android.widget.AdapterView;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * Applies the tapped effect to the unedited image and makes it the picture the sliders work on.
 */
public class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final FXActivity activity;

    public FilterItemClickListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.sourceBitmap = activity.filterHelper.apply(activity.originalImage, position);
        activity.applyEffects();
    }
}
