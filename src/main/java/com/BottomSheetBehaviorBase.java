/*
 * A coordinator behavior that shifts a child vertically by an offset kept in an OffsetHelper. The
 * helper is created lazily on the child's first layout. Offsets requested before that layout wait
 * in pendingOffset and are applied once the helper exists.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehaviorBase<V extends View> extends CoordinatorLayout.Behavior<V> {

    public OffsetHelper helper;

    /**
     * A value of 0 means nothing is pending, so requesting offset 0 before the first layout has no
     * effect.
     */
    public int pendingOffset = 0;

    public BottomSheetBehaviorBase() {
    }

    public BottomSheetBehaviorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getOffset() {
        return this.helper != null ? this.helper.topOffset : 0;
    }

    /**
     * Returns true only when the helper exists and the offset actually changed; storing a pending
     * offset returns false.
     */
    public boolean setOffset(int offset) {
        if (this.helper != null) {
            if (this.helper.topOffset != offset) {
                this.helper.topOffset = offset;
                this.helper.applyOffsets();
                return true;
            }
        } else {
            this.pendingOffset = offset;
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        if (this.helper == null) {
            this.helper = new OffsetHelper(child);
        }
        // Records where the parent just placed the child, then reapplies the offset on top of that
        // position.
        this.helper.layoutTop = this.helper.view.getTop();
        this.helper.layoutLeft = this.helper.view.getLeft();
        this.helper.applyOffsets();
        if (this.pendingOffset != 0) {
            if (this.helper.topOffset != this.pendingOffset) {
                this.helper.topOffset = this.pendingOffset;
                this.helper.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Hook for subclasses; by default the parent lays the child out normally.
     */
    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
