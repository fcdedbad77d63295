/*
 * Turns the blur slider into the editor's blur radius, switches blur on and redraws through
 * applyEffects.
 */
package com;

import android.widget.SeekBar;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final FXActivity activity;

    public BlurSeekBarListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0..25 is the blur radius; applyEffects keeps it within (0, 25].
        activity.blurRadius = (float) progress;
        activity.blurEnabled = true;
        activity.applyEffects();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
