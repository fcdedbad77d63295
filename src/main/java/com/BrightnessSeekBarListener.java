/*
 * Turns the brightness slider into the editor's brightness offset, switches brightness on and
 * redraws through applyEffects.
 */
package com;

import android.widget.SeekBar;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final FXActivity activity;

    public BrightnessSeekBarListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0..200 with 100 in the middle gives -100..100 added to each channel.
        activity.brightnessValue = progress - 100;
        activity.brightnessEnabled = true;
        activity.applyEffects();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
