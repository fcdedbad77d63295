// Stand-in for the compat library's view animation listener adapter: every event is a no-op unless overridden.
package com;

import android.view.View;

public class AnimationListenerAdapter {
    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
    }

    public void onAnimationCancel(View view) {
    }
}
