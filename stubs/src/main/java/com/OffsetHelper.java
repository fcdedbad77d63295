// Stand-in for the design library's view offset helper: keeps a view at its laid-out top plus an offset.
package com;

import android.view.View;

public class OffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int topOffset;

    public OffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        view.offsetTopAndBottom(topOffset - (view.getTop() - layoutTop));
        // Has no left offset, unlike the design library's helper.
        view.offsetLeftAndRight(-(view.getLeft() - layoutLeft));
    }
}
