/*
 * Watches the list's touches through a GestureDetector that answers true only from onSingleTapUp.
 * The callback therefore fires when a tap is released, not on scrolls or flings.
 */
package com;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a list item into its callback's item click.
 */
public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    public final SwapItemClickCallback callback;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, SwapItemClickCallback callback) {
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A touch away from every item is never passed to the detector, so no click is reported
        // for it.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false lets the list handle every touch as well.
        return false;
    }
}
