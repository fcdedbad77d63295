// Stand-in for the transition library's captured values of a scene, by view.
package com;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TransitionValuesMaps {
    public final Map<View, TransitionValues> viewValues = new HashMap<>();
}
