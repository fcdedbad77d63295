/*
 * Tap handler of the font button. With the colour and keyboard listeners it keeps only one of the
 * font list, the colour list and the keyboard open at a time.
 */
package com;

import android.view.View;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * Shows the font list and hides the colour list and the keyboard.
 */
public class FontStyleClickListener implements View.OnClickListener {
    public final FXActivity activity;

    public FontStyleClickListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fontListLayout.setVisibility(View.VISIBLE);
        activity.colorListLayout.setVisibility(View.GONE);
        activity.inputMethodManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
    }
}
