/*
 * Turns the contrast slider into the editor's contrast value, switches contrast on and redraws
 * through applyEffects.
 */
package com;

import android.widget.SeekBar;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

public class ContrastSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final FXActivity activity;

    public ContrastSeekBarListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0..200 gives -1..1: 0 leaves the picture, -1 flattens it to grey.
        activity.contrastValue = (progress - 100) / 100f;
        activity.contrastEnabled = true;
        activity.applyEffects();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
