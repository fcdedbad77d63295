// Stand-in for the transition library's propagation: the start delay of each view.
package com;

import android.view.ViewGroup;

public abstract class TransitionPropagation {
    public abstract long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);
}
