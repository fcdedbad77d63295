/*
 * Animator listener bound to one BottomAppBar that is fixed at construction; it handles only the
 * start of an animation, and that step first requires the bar to be non-null.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar) {
        super();
        this.bar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(this.bar);
        throw null;
    }
}
