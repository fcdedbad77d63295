package com;

import android.view.Gravity;
import android.view.View;

public class ShowPopupRunnable implements Runnable {

    public final CompatDelegate host;

    public ShowPopupRunnable(CompatDelegate appCompatPopupWindow) {
        this.host = appCompatPopupWindow;
    }

    @Override
    public void run() {
        CompatDelegate popup = host;
        popup.actionModePopup.showAtLocation(popup.actionModeView,
                Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Any fade still running is ended before a new one is set up.
        popup.endFadeAnimation();

        if (popup.shouldAnimateActionMode()) {
            // The view starts transparent and fades to opaque. The listener makes the view visible
            // at the start, and at the end it forces full alpha and clears fadeAnimation.
            popup.actionModeView.setAlpha(0.0f);
            CompatDelegate host = this.host;
            ViewAnimator copy = ViewAnimations.animate(host.actionModeView);
            copy.alpha(1.0f);
            host.fadeAnimation = copy;
            ViewAnimator animator = host.fadeAnimation;
            AnimationListenerAdapter listener = new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    host.actionModeView.setAlpha(1.0f);
                    host.fadeAnimation.setListener(null);
                    host.fadeAnimation = null;
                }

                @Override
                public void onAnimationStart(View view) {
                    host.actionModeView.setVisibility(View.VISIBLE);
                }
            };
            // The listener is attached only while the animated view still exists.
            View view = animator.viewRef.get();
            if (view != null) {
                animator.setListenerInternal(view, listener);
            }
        } else {
            // Without animation, the view is shown fully opaque at once.
            popup.actionModeView.setAlpha(1.0f);
            popup.actionModeView.setVisibility(View.VISIBLE);
        }
    }
}
