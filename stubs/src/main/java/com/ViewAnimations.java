// Stand-in for the compat library's entry to a view's property animator.
package com;

import android.view.View;

public class ViewAnimations {
    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }
}
