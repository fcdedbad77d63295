/*
 * Shows a list of drawable resource ids as icons. Each item's id is its position, and getItem
 * returns the resource id itself. StickerAdapter reuses this binding with taller cells.
 */
package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One item per entry of the list, each showing its icon.
 */
public class EffectListAdapter extends BaseAdapter {
    public final Context context;
    public final List<Integer> icons;

    public EffectListAdapter(Context context, List<Integer> icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is reused only when it is an ImageView, so a row of another kind is
        // never cast.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setImageResource(icons.get(position));
        return view;
    }
}
