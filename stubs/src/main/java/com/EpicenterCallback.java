// Stand-in for the transition library's epicenter callback.
package com;

import android.graphics.Rect;

public abstract class EpicenterCallback {
    public abstract Rect onGetEpicenter(Transition transition);
}
