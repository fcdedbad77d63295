/*
 * Builds a StickerView from the tapped drawable and hands it to addTo, which frames it and gives
 * it the edit state, then closes the dialog.
 */
package com;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * Puts the tapped sticker on the picture, in edit, and closes the sticker dialog.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final FXActivity activity;
    public final Dialog dialog;

    public StickerItemClickListener(FXActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.stickerIds, so the grid has to show that list in the same
        // order; the sticker keeps the size of the decoded bitmap.
        StickerView sticker = new StickerView(activity, BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position)));
        sticker.addTo(activity);
        dialog.dismiss();
    }
}
