// Stand-in for the transition library's path motion: the path a view moves along.
package com;

import android.graphics.Path;

public abstract class PathMotion {
    public abstract Path getPath(float startX, float startY, float endX, float endY);
}
