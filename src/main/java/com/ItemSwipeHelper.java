/*
 * Holds what a RecyclerView swipe helper works with: the callback, the touch and gesture objects,
 * the active child and the recover animations. It decorates the list and watches children being
 * attached and detached. Its itemTouchListener passes touches on without ever taking them.
 */
package com;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe handling of a list: it is the list's item decoration, child-attach listener and item-touch
 * listener. Its callback says what moves; the base callback moves nothing.
 */
public class ItemSwipeHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public final Callback callback;
    public RecyclerView recyclerView;
    public final List<RecoverAnimation> recoverAnimations = new ArrayList<>();
    public View activeChild;
    /**
     * The value -1 means there is no active child, and it is set back to -1 together with
     * activeChild.
     */
    public int activeChildPosition = -1;
    public VelocityTracker velocityTracker;
    public GestureListener gestureListener;
    public TouchGestureDetector gestureDetector;
    public float swipeEscapeVelocity;
    public float swipeEscapeMaxVelocity;
    public int touchSlop;

    /** Hands the list's touches to the gesture detector and takes none for itself. */
    public final RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // The detector may still be unset, and until it exists, touches are dropped here.
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(e);
            }
            // Returning false leaves every touch to the list itself, so its scrolling and clicks
            // carry on as usual.
            return false;
        }
    };

    public ItemSwipeHelper(Callback callback) {
        this.callback = callback;
    }

    /**
     * Says what the helper does with an item. The base class allows no move.
     */
    public static class Callback {
        /** Puts an item's view back where it was. */
        public void clearView(RecyclerView.ViewHolder viewHolder) {
            // Both offsets are set to zero, so the view sits at its laid-out place again.
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }
    }

    /**
     * An item's view moving back to its place.
     */
    public static class RecoverAnimation {
        public final RecyclerView.ViewHolder viewHolder;

        public RecoverAnimation(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }

    public class GestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
        public boolean enabled = true;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // A detached view can be recycled for another item, so the helper lets go of it and of its
        // position here.
        if (view == activeChild) {
            activeChild = null;
            activeChildPosition = -1;
        }
    }
}
