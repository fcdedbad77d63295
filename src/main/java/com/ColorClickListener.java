/*
 * Applies a tapped colour to the text preview and to the text field, and keeps it in textColor for
 * when the text is placed on the picture.
 */
package com;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * The tapped swatch becomes the text's colour, on the typed text as well.
 */
public class ColorClickListener implements AdapterView.OnItemClickListener {
    public final FXActivity activity;
    public final TextView textView;

    public ColorClickListener(FXActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The value comes from the adapter's items, not from its swatch colours, so those items
        // must be the colour ints themselves; the cast fails for anything else.
        activity.textColor = (Integer) parent.getItemAtPosition(position);
        textView.setTextColor(activity.textColor);
        activity.textInput.setTextColor(activity.textColor);
    }
}
