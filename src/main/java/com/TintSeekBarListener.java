/*
 * Turns each seek-bar move into the FX screen's tint: the activity stores the angle, enables
 * tinting and redraws its effects.
 */
package com;

import android.widget.SeekBar;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

public class TintSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final FXActivity activity;

    public TintSeekBarListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0..360 is the tint rotation in degrees.
        activity.tintAngle = progress;
        // fromUser isn't checked, so progress set from code also turns tinting on.
        activity.tintEnabled = true;
        activity.applyEffects();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
