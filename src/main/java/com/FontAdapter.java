/*
 * Lists the asset fonts as black "Abc" samples. fontNames are asset paths, and each row's Typeface
 * is loaded from its path every time the row is bound. getItem returns the name, and item ids are
 * positions.
 */
package com;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * A sample of each font of the assets.
 */
public class FontAdapter extends BaseAdapter {
    public final FXActivity activity;
    public final String[] fontNames;

    public FontAdapter(FXActivity activity, String[] fontNames) {
        this.activity = activity;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return fontNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView. Text, size, colour and font are all
        // set again because a reused row still carries the previous row's font.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        view.setText("Abc");
        view.setTextSize(22f);
        view.setTextColor(Color.BLACK);
        view.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontNames[position]));
        return view;
    }
}
