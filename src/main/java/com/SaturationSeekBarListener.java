/*
 * Turns the saturation slider into the editor's saturation value, switches saturation on and
 * redraws through applyEffects.
 */
package com;

import android.widget.SeekBar;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

public class SaturationSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final FXActivity activity;

    public SaturationSeekBarListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(
            SeekBar seekBar,
            int progress,
            boolean fromUser) {
        // Progress is divided by 4; for example, progress 8 gives saturation 2.0. Every change,
        // including programmatic ones, enables saturation and reapplies the effects.
        activity.saturationValue = (float) progress / 4f;
        activity.saturationEnabled = true;
        activity.applyEffects();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
