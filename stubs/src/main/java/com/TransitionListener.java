// Stand-in for the transition library's transition listener.
package com;

/**
 * Has no cancel event, unlike the library's listener.
 */
public interface TransitionListener {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);
}
