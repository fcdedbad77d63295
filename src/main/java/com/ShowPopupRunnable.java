/*
 * Shows the action-mode popup pinned to the top across the full width, then either fades its view
 * in or makes it visible at once.
 */
package com;

import android.view.Gravity;
import android.view.View;

public class ShowPopupRunnable implements Runnable {

    public final CompatDelegate host;

    public ShowPopupRunnable(CompatDelegate host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.actionModePopup.showAtLocation(host.actionModeView,
                Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Ends any fade stored in the host before a new one may replace it.
        host.endFadeAnimation();

        if (host.shouldAnimateActionMode()) {
            // Alpha starts at 0 so the fade begins from invisible; visibility switches to VISIBLE
            // only when the animation starts.
            host.actionModeView.setAlpha(0.0f);
            ViewAnimator animator = ViewAnimations.animate(host.actionModeView);
            animator.alpha(1.0f);
            host.fadeAnimation = animator;
            AnimationListenerAdapter listener = new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    host.actionModeView.setAlpha(1.0f);
                    // On completion the listener is detached and the host's reference to the
                    // animator is cleared.
                    host.fadeAnimation.setListener(null);
                    host.fadeAnimation = null;
                }

                @Override
                public void onAnimationStart(View view) {
                    host.actionModeView.setVisibility(View.VISIBLE);
                }
            };
            View view = animator.viewRef.get();
            // The listener is attached only if viewRef still returns a view.
            if (view != null) {
                animator.setListenerInternal(view, listener);
            }
        } else {
            host.actionModeView.setAlpha(1.0f);
            host.actionModeView.setVisibility(View.VISIBLE);
        }
    }
}
