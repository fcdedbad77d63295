// Stand-in for the tooltip library's view: shows the content view next to the anchor inside the root, with a tip pointing at the anchor.
package com;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TooltipView extends FrameLayout {
    public final Builder builder;
    public final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TooltipView(Builder builder, AttributeSet attrs) {
        super(builder.context, attrs);
        this.builder = builder;
        tipPaint.setColor(builder.tip.color);
        setWillNotDraw(false);
        addView(builder.contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (builder.animation != null) {
            builder.contentView.setAlpha(0f);
            builder.contentView.animate().alpha(1f).setDuration(builder.animation.duration);
        }
    }

    /** Where the anchor is, in this view's coordinates: left, top, right, bottom. */
    public int[] anchorBounds() {
        int[] anchor = new int[2];
        int[] self = new int[2];
        builder.anchorView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        int left = anchor[0] - self[0];
        int top = anchor[1] - self[1];
        return new int[]{left, top, left + builder.anchorView.getWidth(), top + builder.anchorView.getHeight()};
    }

    /**
     * Position 0 puts the content above the anchor, any other value below it; with autoPosition
     * it goes to the other side when it does not fit.
     */
    public boolean isAbove(int[] anchor) {
        int height = builder.contentView.getMeasuredHeight() + builder.tip.height;
        boolean above = builder.position == 0;
        if (builder.autoPosition && above && anchor[1] < height) {
            above = false;
        } else if (builder.autoPosition && !above && anchor[3] + height > getHeight()) {
            above = true;
        }
        return above;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = builder.contentView;
        int[] anchor = anchorBounds();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int left = Math.max(0, Math.min(getWidth() - width, (anchor[0] + anchor[2] - width) / 2));
        int top = isAbove(anchor) ? anchor[1] - builder.tip.height - height : anchor[3] + builder.tip.height;
        content.layout(left, top, left + width, top + height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int[] anchor = anchorBounds();
        float x = (anchor[0] + anchor[2]) / 2f;
        float half = builder.tip.width / 2f;
        boolean above = isAbove(anchor);
        float base = above ? anchor[1] - builder.tip.height : anchor[3] + builder.tip.height;
        float point = above ? anchor[1] : anchor[3];
        Path path = new Path();
        path.moveTo(x - half, base);
        path.lineTo(x + half, base);
        path.lineTo(x, point);
        path.close();
        canvas.drawPath(path, tipPaint);
    }

    public static class Builder {
        public final Activity context;
        public View anchorView;
        public int position;
        public TooltipAnimation animation;
        public boolean autoPosition;
        public boolean autoHide;
        public int hideDelay;
        public View contentView;
        public Tip tip;
        public ViewGroup rootView;
        public boolean debug;
        public TooltipView tooltipView;
        public final Handler handler = new Handler(Looper.getMainLooper());
        /** Takes the tooltip off the root. */
        public final Runnable hideRunnable = () -> {
            if (tooltipView != null && tooltipView.getParent() != null) {
                rootView.removeView(tooltipView);
            }
        };

        public Builder(Activity context) {
            this.context = context;
        }
    }

    /** The tip's size in px and its colour. */
    public static class Tip {
        public final int width;
        public final int height;
        public final int color;

        public Tip(int width, int height, int color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }
    }
}
