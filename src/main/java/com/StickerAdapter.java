/*
 * Shows sticker drawables the same way the effect list shows icons, but gives every grid cell a
 * fixed height of 160 pixels across its full width.
 */
package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.List;

/**
 * The grid of sticker images: the images of a list, as the effect list shows them, in grid cells.
 */
public class StickerAdapter extends EffectListAdapter {
    public StickerAdapter(Context context, List<Integer> stickerIds) {
        super(context, stickerIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent binds the image, possibly on a reused view, and the cell size is then set
        // again on every bind.
        View view = super.getView(position, convertView, parent);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 160));
        return view;
    }
}
