/*
 * Loads the tapped font from the assets into typeface and shows it at once on the preview and on
 * the text field. TextDoneClickListener later applies that typeface to the placed text.
 */
package com;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * The tapped font becomes the text's font, on the typed text as well.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final FXActivity activity;
    public final TextView textView;

    public FontItemClickListener(FXActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.fontNames, so the list must show the fonts in that array's
        // order.
        activity.typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontNames[position]);
        textView.setTypeface(activity.typeface);
        activity.textInput.setTypeface(activity.typeface);
    }
}
