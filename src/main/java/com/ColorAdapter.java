/*
 * Fills the colour list with plain swatch rows. The items list sets how many rows there are and
 * what a tap returns, while colors gives each row its paint by position.
 */
package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

import java.util.List;

/**
 * A swatch for each colour of the list.
 */
public class ColorAdapter extends ArrayAdapter<Integer> {
    public final FXActivity activity;
    public final List<Integer> colors;

    public ColorAdapter(FXActivity activity, Context context, int resource, List<Integer> items, List<Integer> colors) {
        super(context, resource, items);
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in, so scrolling does not build a new View
        // for every row.
        View view = convertView != null ? convertView : new View(activity);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 64));
        // colors needs at least as many entries as the items list, because every position up to
        // that count is read here.
        view.setBackgroundColor(colors.get(position));
        return view;
    }
}
