/*
 * Draws an added sticker or text picture at its bitmap's own size, centred in the picture's frame
 * layout. The activity keeps one editStateListener. addTo turns that one off before making the new
 * view the one in edit, so at most one item shows its white frame.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alpha.rainyphotovideomaker.ui.FXActivity;

/**
 * A sticker or a text on the picture. In edit it draws a frame around itself.
 */
public class StickerView extends ImageView implements EditStateListener {
    public boolean inEdit;
    public final Paint framePaint = new Paint();

    public StickerView(Context context, Bitmap bitmap) {
        super(context);
        setImageBitmap(bitmap);
        setLayoutParams(new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight(), android.view.Gravity.CENTER));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * Adds this on top of the picture and makes it the one in edit.
     */
    public void addTo(FXActivity activity) {
        if (activity.editStateListener != null) {
            activity.editStateListener.setInEdit(false);
        }
        activity.captureLayout.addView(this);
        activity.viewList.add(this);
        activity.editStateListener = this;
        // setInEdit invalidates the view, so the frame is drawn on the next draw pass.
        setInEdit(true);
    }

    @Override
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            // A 4-pixel stroke spreads 2 pixels to each side of its line, so with a 2-pixel inset
            // it covers pixels 0 to 4 and stays inside the view.
            canvas.drawRect(2f, 2f, getWidth() - 2f, getHeight() - 2f, framePaint);
        }
    }
}
