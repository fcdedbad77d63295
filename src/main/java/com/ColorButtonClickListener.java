/*
 * Tap handler of the colour button. Together with the font and keyboard listeners it keeps only
 * one of the colour list, the font list and the keyboard open at a time.
 */
package com;

import android.view.View;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * Shows the colour list and hides the font list and the keyboard.
 */
public class ColorButtonClickListener implements View.OnClickListener {
    public final FXActivity activity;

    public ColorButtonClickListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorListLayout.setVisibility(View.VISIBLE);
        activity.inputMethodManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
    }
}
