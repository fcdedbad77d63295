/*
 * Switches the overlay on with the index of the tapped row and redraws through applyEffects.
 */
package com;

import android.view.View;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * The tapped overlay row's tag (its position in overlayResIds) becomes the overlay shown.
 */
public class OverlayItemClickListener implements View.OnClickListener {
    public final FXActivity activity;

    public OverlayItemClickListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer; a missing tag throws when it is unboxed.
        activity.overlayIndex = (Integer) view.getTag();
        activity.overlayEnabled = true;
        activity.applyEffects();
    }
}
