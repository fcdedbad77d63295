package com;

import com.alpha.rainyphotovideomaker.R;

/**
 * The attribute sets that the app's views read.
 */
public class StyleableAttrs {
    /** TemplateView's attributes; the first is the template layout. */
    public static final int[] templateView = R.styleable.TemplateView;
}
