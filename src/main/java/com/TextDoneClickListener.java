/*
 * Copies the typed text and the chosen font, colour and alignment onto the entered-text view and
 * hides the keyboard. It then turns the view into a bitmap of its own measured size and adds that
 * bitmap as a sticker. The dialog is closed whether or not any text was typed.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * Puts the typed text, in the chosen font, colour and alignment, into the entered-text view, adds
 * a picture of it on the photo like a sticker and closes the text dialog.
 */
public class TextDoneClickListener implements View.OnClickListener {
    public final FXActivity activity;
    public final TextView enteredText;

    public TextDoneClickListener(FXActivity activity, TextView enteredText) {
        this.activity = activity;
        this.enteredText = enteredText;
    }

    @Override
    public void onClick(View view) {
        enteredText.setText(activity.textInput.getText().toString());
        enteredText.setTypeface(activity.typeface);
        enteredText.setTextColor(activity.textColor);
        enteredText.setGravity(GravityClickListener.GRAVITIES[activity.gravityIndex]);
        activity.inputMethodManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
        // An empty text has no size, so nothing is added for it.
        if (enteredText.length() > 0) {
            // Measuring with no limit and then laying out at that size gives the view a width and
            // height to draw at; a bitmap with a width or height of 0 cannot be created.
            enteredText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            enteredText.layout(0, 0, enteredText.getMeasuredWidth(), enteredText.getMeasuredHeight());
            // A new ARGB_8888 bitmap starts out fully transparent, so only what the view draws
            // ends up on it.
            Bitmap bitmap = Bitmap.createBitmap(enteredText.getWidth(), enteredText.getHeight(), Bitmap.Config.ARGB_8888);
            enteredText.draw(new Canvas(bitmap));
            new StickerView(activity, bitmap).addTo(activity);
        }
        activity.textDialog.dismiss();
    }
}
