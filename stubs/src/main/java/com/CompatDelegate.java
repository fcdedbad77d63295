// Stand-in for the compat library's activity delegate: its action-mode popup, view and fade; it animates once its decor is laid out.
package com;

import android.view.View;
import android.widget.PopupWindow;

public class CompatDelegate {
    public PopupWindow actionModePopup;
    public View actionModeView;
    public ViewAnimator fadeAnimation;
    /** The window's decor view, laid out once the window has been shown. */
    public View subDecor;

    public void endFadeAnimation() {
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
    }

    public boolean shouldAnimateActionMode() {
        // AppCompatDelegateImpl also requires an installed sub-decor, unchecked here.
        return subDecor != null && subDecor.isLaidOut();
    }
}
