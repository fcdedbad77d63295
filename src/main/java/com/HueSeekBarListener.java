/*
 * Turns the hue slider into the editor's hue angle, switches hue on and redraws through
 * applyEffects.
 */
package com;

import android.widget.SeekBar;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

public class HueSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final FXActivity activity;

    public HueSeekBarListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0..360 with 180 in the middle gives a hue angle of -180..180 degrees.
        activity.hueAngle = progress - 180;
        activity.hueEnabled = true;
        activity.applyEffects();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
