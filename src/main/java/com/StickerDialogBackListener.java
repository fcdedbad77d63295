/*
 * On a tap, dismisses the sticker dialog without adding anything to the picture.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * Closes the sticker dialog.
 */
public class StickerDialogBackListener implements View.OnClickListener {
    public final FXActivity activity;
    public final Dialog dialog;

    public StickerDialogBackListener(FXActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
