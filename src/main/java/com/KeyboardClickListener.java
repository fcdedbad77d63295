/*
 * Tap handler of the keyboard button: it hides the font and colour lists and brings up the
 * keyboard on the text field.
 */
package com;

import android.view.View;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * Shows the keyboard and hides the font and colour lists.
 */
public class KeyboardClickListener implements View.OnClickListener {
    public final FXActivity activity;

    public KeyboardClickListener(FXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorListLayout.setVisibility(View.GONE);
        // Focus comes first because the keyboard attaches to the focused view; without it,
        // showSoftInput may not open it.
        activity.textInput.requestFocus();
        activity.inputMethodManager.showSoftInput(activity.textInput, 0);
    }
}
