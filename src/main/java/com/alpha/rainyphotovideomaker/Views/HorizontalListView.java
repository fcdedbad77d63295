/*
 * Adds only the constructor that layout inflation calls; scrolling and item handling are the
 * platform Gallery's.
 */
package com.alpha.rainyphotovideomaker.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal list of adapter items whose taps go to its OnItemClickListener. The platform's
 * horizontal adapter view does the work.
 */
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
