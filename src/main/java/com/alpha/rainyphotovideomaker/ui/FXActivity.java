/*
 * Builds an image-editing screen that decodes a picture from the path in its launch intent, shows
 * it in a preview, and lets the user restyle it with seven stackable effects, overlays, stickers
 * and text. onCreate must run first: it decodes sourceBitmap, sets up previewImage and
 * decodeOptions, and hands this activity to every seek bar, list and dialog listener. applyEffects
 * reads the public enabled flags and value fields on this activity and redraws the preview from
 * sourceBitmap. onClick switches between effect panels, opens the sticker and text dialogs, and
 * handles cancel and done. Done saves what the rl_main layout currently shows as a JPEG and
 * returns result code 2 carrying isSave, index and path.
 */
package com.alpha.rainyphotovideomaker.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.KeyboardClickListener;
import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.Views.HorizontalListView;
import com.FontStyleClickListener;
import com.ColorButtonClickListener;
import com.GravityClickListener;
import com.StickerAdapter;
import com.TextDoneClickListener;
import com.FilterHelper;
import com.BaseActivity;
import com.StickerDialogBackListener;
import com.AppStorage;
import com.StickerItemClickListener;
import com.FilterItemClickListener;
import com.BlurSeekBarListener;
import com.BrightnessSeekBarListener;
import com.ContrastSeekBarListener;
import com.SaturationSeekBarListener;
import com.TintSeekBarListener;
import com.EffectListAdapter;
import com.HueSeekBarListener;
import com.FontAdapter;
import com.OverlayItemClickListener;
import com.FontItemClickListener;
import com.EditStateListener;
import com.ViewVisibilityHelper;
import com.ColorAdapter;
import com.ColorClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class FXActivity extends BaseActivity implements View.OnClickListener {
    public static Canvas sharedCanvas;
    public static Bitmap sharedBitmap;
    /**
     * Ten overlay drawables. overlayIndex selects one in applyEffects, and onCreate builds one
     * thumbnail per entry, tagged with its position 0 to 9.
     */
    public static final int[] overlayResIds = new int[]{R.drawable.overlay_11, R.drawable.overlay_12, R.drawable.overlay_13, R.drawable.overlay_14, R.drawable.overlay_15, R.drawable.overlay_16, R.drawable.overlay_17, R.drawable.overlay_18, R.drawable.overlay_19, R.drawable.overlay_20};
    public LinearLayout fontListLayout;
    public LinearLayout colorListLayout;
    public GridView fontGrid;
    public GridView colorGrid;
    public Typeface typeface;
    public Dialog textDialog;
    public LinearLayout effectLayoutContainer;
    public InputMethodManager inputMethodManager;
    public EditText textInput;
    /**
     * Passed to the blur stage. applyEffects first clamps it into 0.1 to 25, the radius range
     * ScriptIntrinsicBlur accepts.
     */
    public float blurRadius = 0.0f;
    /**
     * Added as a constant offset to each of the red, green and blue channels on the 0 to 255
     * scale. Positive values brighten and negative values darken.
     */
    public int brightnessValue = 0;
    /**
     * The contrast scale is this value plus one, so 0 leaves the image unchanged and -1 flattens
     * every channel to mid grey.
     */
    public float contrastValue = 0.0f;
    public View selectedEffectView = null;
    /**
     * Handed to ColorMatrix.setSaturation, where 0 gives greyscale and 1 leaves colors unchanged.
     * The stage only runs while saturationEnabled is true, so the 0 default has no effect on its
     * own.
     */
    public float saturationValue = 0.0f;
    /**
     * Hue rotation in degrees. applyEffects clamps it to -180 to 180 before converting it to
     * radians.
     */
    public float hueAngle = 0.0f;
    /**
     * Every applyEffects run starts from this bitmap, not from the last preview, so repeated calls
     * never compound an effect on top of itself.
     */
    public Bitmap sourceBitmap;
    /**
     * Set in onCreate to the same decoded bitmap as sourceBitmap, not to a copy. It is used as the
     * thumbnail behind every overlay item.
     */
    public Bitmap originalImage;
    public Bitmap workingBitmap = null;
    /**
     * Tint rotation in degrees, 55 by default. The tint stage turns it into fixed-point sine and
     * cosine factors.
     */
    public int tintAngle = 55;

    public BitmapFactory.Options decodeOptions;
    public ImageView previewImage;
    public HorizontalListView effectList;
    /**
     * Each of these flags gates one stage of applyEffects. A stage runs only while its flag is
     * true, whatever its value field holds.
     */
    public boolean overlayEnabled = false;
    public boolean saturationEnabled = false;
    public boolean brightnessEnabled = false;
    public boolean contrastEnabled = false;
    public boolean blurEnabled = false;
    public boolean hueEnabled = false;
    public boolean tintEnabled = false;
    public StickerAdapter stickerAdapter;
    public EditStateListener editStateListener;
    public String imagePath;
    public SeekBar blurSeekBar;
    public FilterHelper filterHelper;
    public SeekBar brightnessSeekBar;
    public SeekBar contrastSeekBar;
    public SeekBar saturationSeekBar;
    public SeekBar tintSeekBar;
    public SeekBar hueSeekBar;
    public FrameLayout captureLayout;
    public boolean isSaved;
    /**
     * Indexes overlayResIds, so it must stay between 0 and 9 whenever overlayEnabled is true.
     */
    public int overlayIndex;
    public ArrayList<View> viewList;
    /**
     * Font file names handed to FontAdapter when the text dialog opens. The grid shows them in
     * this order.
     */
    public String[] fontNames = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf",
            "font8.ttf", "font9.ttf", "font11.ttf", "font12.ttf", "font13.ttf", "font49.ttf", "font50.ttf"};
    /**
     * Filled with thirty drawable ids in onCreate. The sticker dialog builds its adapter from this
     * list each time it opens.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();
    /**
     * Window feature requested on the sticker dialog before its content view is set.
     * requestWindowFeature only works if it is called first.
     */
    public int dialogWindowFeature = Window.FEATURE_NO_TITLE;
    /**
     * Taken from the launch intent and echoed back unchanged in the done result, so the caller can
     * tell which of its items this edit belongs to.
     */
    public String index;
    public int gravityIndex = 0;
    public int textColor = Color.WHITE;
    public ImageView keyboardButton;
    public ImageView fontStyleButton;
    public ImageView colorButton;
    public ImageView gravityButton;
    public ImageView doneButton;

    /**
     * Rebuilds the preview from sourceBitmap by running the enabled stages in a fixed order: blur,
     * contrast, brightness, saturation, tint, hue, then overlay. Each stage draws into a new
     * bitmap that becomes the next stage's input, so order matters. For example, the overlay is
     * drawn last and therefore is never tinted or blurred. The result goes only to previewImage
     * and is kept in no field. The saved file comes from the layout's drawing cache, not from this
     * bitmap.
     */
    public void applyEffects() {
        Bitmap tmp = this.sourceBitmap;

        //  Blur 효과
        if (this.blurEnabled) {
            float radius = this.blurRadius;
            // A radius of 0 becomes 0.1 and 40 becomes 25. This keeps setRadius within its
            // accepted range of more than 0 and at most 25.
            if (radius <= 0.0f) {
                radius = 0.1f;
            } else if (radius > 25.0f) {
                radius = 25.0f;
            }
            // The output is ARGB_8888 so that it matches the four-byte U8_4 element the blur
            // script is created with.
            Bitmap newBitmap = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript rs = RenderScript.create(this);
            Allocation input = Allocation.createFromBitmap(rs, tmp);
            Allocation output = Allocation.createFromBitmap(rs, newBitmap);
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            script.setRadius(radius);
            script.forEach(output);
            output.copyTo(newBitmap);
            // The context is destroyed only after copyTo has moved the blurred pixels into
            // newBitmap. Destroying it earlier would leave the output allocation unread.
            rs.destroy();
            tmp = newBitmap;
        }

        // Contrast 효과
        if (this.contrastEnabled) {
            // Scales each channel around mid grey. With contrastValue 0.5 the scale is 1.5 and
            // translate is (-0.75 + 0.5) * 255 = -63.75. A channel at 127.5 stays at 127.5, and
            // one at 255 becomes 318.75, which the filter clamps to 255.
            float cVal = this.contrastValue + 1.0f;
            float translate = (-0.5f * cVal + 0.5f) * 255.0f;
            // Each row computes one output channel as scale * channel + translate. The fourth row
            // copies alpha unchanged.
            float[] matrixData = new float[]{
                    cVal, 0, 0, 0, translate,
                    0, cVal, 0, 0, translate,
                    0, 0, cVal, 0, translate,
                    0, 0, 0, 1.0f, 0
            };
            ColorMatrix colorMatrix = new ColorMatrix(matrixData);
            Bitmap newBitmap = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), tmp.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            RectF destRect = new RectF();
            destRect.set(0.0f, 0.0f, tmp.getWidth(), tmp.getHeight());
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            // Because the source rectangle is null and destRect is the full size of tmp, this is a
            // one-to-one copy through the filter.
            canvas.drawBitmap(tmp, null, destRect, paint);
            tmp = newBitmap;
        }

        // Brightness 효과
        if (this.brightnessEnabled) {
            // With brightness 40, a channel at 200 becomes 240 and one at 230 is clamped to 255.
            // The alpha row carries no offset, so transparency is kept.
            float b = this.brightnessValue;
            float[] brightnessMatrixData = new float[]{
                    1.0f, 0, 0, 0, b,
                    0, 1.0f, 0, 0, b,
                    0, 0, 1.0f, 0, b,
                    0, 0, 0, 1.0f, 0
            };
            ColorMatrix brightnessMatrix = new ColorMatrix(brightnessMatrixData);
            Bitmap newBitmap = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), tmp.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(brightnessMatrix));
            canvas.drawBitmap(tmp, 0.0f, 0.0f, paint);
            tmp = newBitmap;
        }

        // Saturation 효과
        if (this.saturationEnabled) {
            float s = this.saturationValue;
            // Unlike the contrast and brightness stages, this output is always ARGB_8888 rather
            // than the config of the input.
            Bitmap newBitmap = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(s);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            canvas.drawBitmap(tmp, 0.0f, 0.0f, paint);
            tmp = newBitmap;
        }

        // Tint 효과
        if (this.tintEnabled) {
            // Done pixel by pixel in integer math rather than with a color filter. The sine and
            // cosine are scaled by 256 and truncated, so for the default 55 degrees they become
            // 209 and 146.
            int angle = this.tintAngle;
            Bitmap src = tmp;
            int width = src.getWidth();
            int height = src.getHeight();
            int[] pixels = new int[width * height];
            // Reads the whole image into a row-major array, so pixel (x, y) sits at y * width + x,
            // as idx computes below.
            src.getPixels(pixels, 0, width, 0, 0, width, height);
            double rad = angle * 3.14159d / 180.0d;
            int sinVal = (int) (Math.sin(rad) * 256.0d);
            int cosVal = (int) (Math.cos(rad) * 256.0d);

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int idx = (y * width) + x;
                    int r = (pixels[idx] >> 16) & 255;
                    int g = (pixels[idx] >> 8) & 255;
                    int b = pixels[idx] & 255;
                    int gWeighted = g * 59;
                    int bWeighted = b * 11;
                    // With weights of 30, 59 and 11 percent, luma is the weighted grey value.
                    // uPart equals r minus luma, and wPart equals b minus luma, because 100r -
                    // (30r + 59g + 11b) = 70r - 59g - 11b.
                    int uPart = ((r * 70) - gWeighted - bWeighted) / 100;
                    int rWeighted = r * -30;
                    int vPart = ((g * 41) + rWeighted - bWeighted) / 100;
                    int wPart = ((b * 89) + (rWeighted - gWeighted)) / 100;
                    int luma = ((r * 30) + gWeighted + bWeighted) / 100;
                    // Rotates the red and blue differences as a 2D vector by the tint angle.
                    // Dividing by 256 removes the fixed-point scale applied to sinVal and cosVal.
                    int rotU = ((cosVal * uPart) + (sinVal * wPart)) / 256;
                    int rotW = ((wPart * cosVal) - (uPart * sinVal)) / 256;
                    // Derives the green difference from the rotated red and blue differences. A
                    // grey pixel such as (100, 100, 100) has zero differences and comes out
                    // unchanged.
                    int gDelta = ((rotU * -51) - (rotW * 19)) / 100;
                    int resR = rotU + luma;
                    int resG = gDelta + luma;
                    int resB = luma + rotW;
                    // Rotation can push a channel outside 0 to 255. For example, a luma of 200
                    // with rotU of 90 gives 290, which is clamped to 255 here.
                    if (resR < 0) {
                        resR = 0;
                    } else if (resR > 255) {
                        resR = 255;
                    }
                    if (resG < 0) {
                        resG = 0;
                    } else if (resG > 255) {
                        resG = 255;
                    }
                    if (resB < 0) {
                        resB = 0;
                    } else if (resB > 255) {
                        resB = 255;
                    }
                    // Repacks the pixel with alpha forced to fully opaque, so any transparency in
                    // the input is dropped by this stage.
                    pixels[idx] = 0xff000000 | (resR << 16) | (resG << 8) | resB;
                }
            }

            Bitmap result = null;
            try {
                // The tinted pixels are written into a bitmap of the source's config and size. If
                // creation throws, the exception is swallowed and result stays null.
                result = Bitmap.createBitmap(width, height, src.getConfig());
                result.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (Exception e) {
            }
            tmp = result;
        }

        // Hue 효과
        if (this.hueEnabled) {
            float angle = this.hueAngle;
            ColorMatrix colorMatrix = new ColorMatrix();
            // Clamps to -180 to 180 degrees and converts to radians. For 90 degrees this gives
            // pi/2, so cosA is 0 and sinA is 1.
            double radD = Math.min(180.0f, Math.max(-180.0f, angle)) / 180.0f * 3.1415927f;
            float cosA = (float) Math.cos(radD);
            float sinA = (float) Math.sin(radD);
            // These bases reuse the luma weights 0.213, 0.715 and 0.072. At angle 0 the matrix
            // reduces to the identity, and for any angle each color row sums to 1, so greys stay
            // grey.
            float greenBase = cosA * -0.715F + 0.715F;
            float blueBase = -0.072F * cosA + 0.072F;
            float redBase = -0.213F * cosA + 0.213F;

            float[] hueMatrixData = new float[]{
                    sinA * -0.213F + (0.787F * cosA + 0.213F),
                    -0.715F * sinA + greenBase,
                    sinA * 0.928F + blueBase,
                    0.0f,
                    0.0f,
                    0.143F * sinA + redBase,
                    0.14F * sinA + (0.28500003F * cosA + 0.715F),
                    -0.283F * sinA + blueBase,
                    0.0f,
                    0.0f,
                    -0.787F * sinA + redBase,
                    0.715F * sinA + greenBase,
                    sinA * 0.072F + (cosA * 0.928F + 0.072F),
                    0.0f,
                    0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 1.0f
            };
            ColorMatrix hueMatrix = new ColorMatrix(hueMatrixData);
            // colorMatrix starts as the identity, so after postConcat it equals hueMatrix.
            colorMatrix.postConcat(hueMatrix);

            // Drawing through an identity Matrix keeps the image at its original position and size
            // while the hue filter is applied.
            Bitmap newBitmap = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            canvas.drawBitmap(tmp, new Matrix(), paint);
            tmp = newBitmap;
        }

        // Overlay 효과
        if (this.overlayEnabled) {
            // The overlay is decoded afresh on every call with decodeOptions, then stretched
            // without filtering to the exact size of the current image.
            Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), overlayResIds[this.overlayIndex], this.decodeOptions);
            Bitmap resultBitmap = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap scaledOverlay = Bitmap.createScaledBitmap(overlayBitmap, resultBitmap.getWidth(), resultBitmap.getHeight(), false);
            Canvas canvas = new Canvas(resultBitmap);
            // The image is drawn first and the overlay on top with no paint, so the overlay's own
            // alpha decides how much of the image shows through.
            canvas.drawBitmap(tmp, new Matrix(), null);
            canvas.drawBitmap(scaledOverlay, new Matrix(), null);
            tmp = resultBitmap;
        }

        // Replaces whatever the preview showed before. Only the final bitmap of the chain is
        // displayed.
        this.previewImage.setImageBitmap(tmp);
    }

    /**
     * Cancel and done both finish with result code 2. The caller tells them apart by the isSave
     * extra, and only done adds index and path.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fx_cancel:
                if (this.editStateListener != null) {
                    this.editStateListener.setInEdit(false);
                }
                // Cancel reports not saved and writes no file.
                isSaved = false;
                Intent intent = new Intent();
                intent.putExtra("isSave", isSaved);
                setResult(2, intent);
                finish();
                return;
            case R.id.btn_fx_done:
                if (this.editStateListener != null) {
                    this.editStateListener.setInEdit(false);
                }
                isSaved = true;
                // Invalidating before enabling the drawing cache makes the capture reflect what
                // rl_main shows now. That includes the preview and any views drawn over it.
                captureLayout.invalidate();
                captureLayout.setDrawingCacheEnabled(true);
                Bitmap drawingCache = captureLayout.getDrawingCache();
                // mkdir creates only the last directory level, so the parent of outputDir has to
                // exist for the write below to succeed.
                if (!AppStorage.outputDir.exists()) {
                    AppStorage.outputDir.mkdir();
                }
                // The name carries the save time in milliseconds, so a new save never replaces an
                // earlier image.
                String fileName = "Image_" + System.currentTimeMillis() + ".jpg";
                File file = new File(AppStorage.outputDir, fileName);

                // The returned path is built as a string, separate from the File object, but
                // points to the same location.
                String path = AppStorage.outputDir + "/" + fileName;

                // A write that fails answers not saved, so the caller keeps its image.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // compress returns false when encoding fails, and that value becomes isSaved.
                    // Quality 100 asks for the least JPEG loss.
                    isSaved = drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    isSaved = false;
                }

                Intent intent2 = new Intent();
                // The path is sent even when isSave is false, so the caller should check isSave
                // before using it.
                intent2.putExtra("index", index);
                intent2.putExtra("isSave", isSaved);
                intent2.putExtra("path", path);
                setResult(2, intent2);
                finish();
                return;
            default:
                switch (view.getId()) {
                    // Each tab case selects the tapped view and deselects the previous one, then
                    // shows only its own panel. When nothing has been tapped yet, the previous one
                    // is fx_effects2, which matches onCreate's default. ll_hue is hidden on every
                    // tab.
                    case R.id.fx_blur:
                        // Clearing the edit state first stops any edit that is in progress before
                        // the panel changes.
                        if (this.editStateListener != null) {
                            this.editStateListener.setInEdit(false);
                        }
                        view.setSelected(true);
                        View view2 = this.selectedEffectView;
                        if (view2 == null) {
                            view2 = findViewById(R.id.fx_effects2);
                        }
                        view2.setSelected(false);
                        findViewById(R.id.ll_hue).setVisibility(View.GONE);
                        // For the blur tab, ll_blur is the only panel left visible. Every other
                        // panel listed here is hidden.
                        ViewVisibilityHelper.setVisibilities(this, R.id.scroll_fx_light, View.GONE, R.id.hlist_effect, View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_saturation, View.GONE, R.id.ll_tint, View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_contrast, View.GONE, R.id.ll_blur, View.VISIBLE);
                        findViewById(R.id.ll_brightness).setVisibility(View.GONE);
                        // Remembering this view lets the next tab tap clear its selected state.
                        this.selectedEffectView = view;
                        return;
                    case R.id.fx_brightness:
                        if (this.editStateListener != null) {
                            this.editStateListener.setInEdit(false);
                        }
                        view.setSelected(true);
                        View view3 = this.selectedEffectView;
                        if (view3 == null) {
                            view3 = findViewById(R.id.fx_effects2);
                        }
                        view3.setSelected(false);
                        findViewById(R.id.ll_hue).setVisibility(View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.scroll_fx_light, View.GONE, R.id.hlist_effect, View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_saturation, View.GONE, R.id.ll_tint, View.GONE);
                        // For the brightness tab, only ll_brightness stays visible.
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_contrast, View.GONE, R.id.ll_brightness, View.VISIBLE);
                        findViewById(R.id.ll_blur).setVisibility(View.GONE);
                        this.selectedEffectView = view;
                        return;
                    case R.id.fx_contrast:
                        if (this.editStateListener != null) {
                            this.editStateListener.setInEdit(false);
                        }
                        view.setSelected(true);
                        View view4 = this.selectedEffectView;
                        if (view4 == null) {
                            view4 = findViewById(R.id.fx_effects2);
                        }
                        view4.setSelected(false);
                        findViewById(R.id.ll_hue).setVisibility(View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.scroll_fx_light, View.GONE, R.id.hlist_effect, View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.hlist_effect, View.GONE, R.id.ll_saturation, View.GONE);
                        // For the contrast tab, only ll_contrast stays visible.
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_tint, View.GONE, R.id.ll_contrast, View.VISIBLE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_blur, View.GONE, R.id.ll_brightness, View.GONE);
                        this.selectedEffectView = view;
                        return;
                    case R.id.fx_effects2:
                        if (this.editStateListener != null) {
                            this.editStateListener.setInEdit(false);
                        }
                        view.setSelected(true);
                        View view5 = this.selectedEffectView;
                        if (view5 == null) {
                            view5 = findViewById(R.id.fx_effects2);
                        }
                        view5.setSelected(false);
                        findViewById(R.id.ll_hue).setVisibility(View.GONE);
                        // The effects tab shows the horizontal filter list built in onCreate and
                        // hides every slider panel.
                        ViewVisibilityHelper.setVisibilities(this, R.id.scroll_fx_light, View.GONE, R.id.hlist_effect, View.VISIBLE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_saturation, View.GONE, R.id.ll_tint, View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_contrast, View.GONE, R.id.ll_blur, View.GONE);
                        findViewById(R.id.ll_brightness).setVisibility(View.GONE);
                        this.selectedEffectView = view;
                        return;
                    case R.id.fx_light:
                        if (this.editStateListener != null) {
                            this.editStateListener.setInEdit(false);
                        }
                        view.setSelected(true);
                        View view6 = this.selectedEffectView;
                        if (view6 == null) {
                            view6 = findViewById(R.id.fx_effects2);
                        }
                        view6.setSelected(false);
                        findViewById(R.id.ll_hue).setVisibility(View.GONE);
                        // The light tab shows scroll_fx_light and hides the filter list and every
                        // slider panel.
                        ViewVisibilityHelper.setVisibilities(this, R.id.scroll_fx_light, View.VISIBLE, R.id.hlist_effect, View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_saturation, View.GONE, R.id.ll_tint, View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_contrast, View.GONE, R.id.ll_blur, View.GONE);
                        findViewById(R.id.ll_brightness).setVisibility(View.GONE);
                        this.selectedEffectView = view;
                        return;
                    case R.id.fx_saturation:
                        if (this.editStateListener != null) {
                            this.editStateListener.setInEdit(false);
                        }
                        view.setSelected(true);
                        View view7 = this.selectedEffectView;
                        if (view7 == null) {
                            view7 = findViewById(R.id.fx_effects2);
                        }
                        view7.setSelected(false);
                        findViewById(R.id.ll_hue).setVisibility(View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.scroll_fx_light, View.GONE, R.id.hlist_effect, View.GONE);
                        // For the saturation tab, only ll_saturation stays visible.
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_saturation, View.VISIBLE, R.id.ll_tint, View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_contrast, View.GONE, R.id.ll_blur, View.GONE);
                        findViewById(R.id.ll_brightness).setVisibility(View.GONE);
                        this.selectedEffectView = view;
                        return;
                    case R.id.fx_sticker:
                        // Unlike the tab cases, this case neither clears the edit state nor
                        // changes the tab selection. It opens a translucent dialog over the
                        // current panel.
                        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.requestWindowFeature(dialogWindowFeature);
                        dialog.setContentView(R.layout.sticker_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.findViewById(R.id.back_dialog).setOnClickListener(new StickerDialogBackListener(this, dialog));
                        // A new adapter is built over stickerIds on every open, so it always
                        // reflects the thirty ids added in onCreate.
                        stickerAdapter = new StickerAdapter(getApplicationContext(), stickerIds);
                        GridView gridView = dialog.findViewById(R.id.gridStickerList);
                        gridView.setAdapter(stickerAdapter);
                        gridView.setOnItemClickListener(new StickerItemClickListener(this, dialog));
                        dialog.show();
                        return;
                    case R.id.fx_text:
                        if (this.editStateListener != null) {
                            this.editStateListener.setInEdit(false);
                        }
                        // A new dialog replaces the textDialog field on every tap, and all of its
                        // views and listeners are rebuilt.
                        this.textDialog = new Dialog(this);
                        this.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        this.textDialog.setContentView(R.layout.activity_text);
                        this.textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Forces the soft keyboard up before the dialog is shown, so typing can
                        // start in the focused input straight away.
                        this.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        // A fresh TextView that the font, color and gravity listeners all receive,
                        // so they work on the same object.
                        final TextView textView = new TextView(this);
                        this.textInput = this.textDialog.findViewById(R.id.edittext);
                        this.textInput.requestFocus();
                        this.fontListLayout = this.textDialog.findViewById(R.id.lyfontlist);
                        // The font list and the color list both start hidden until their buttons
                        // are used.
                        this.fontListLayout.setVisibility(View.GONE);
                        this.fontGrid = this.textDialog.findViewById(R.id.gvfontlist);
                        this.fontGrid.setAdapter(new FontAdapter(this, this.fontNames));
                        this.fontGrid.setOnItemClickListener(new FontItemClickListener(this, textView));
                        this.colorListLayout = this.textDialog.findViewById(R.id.lycolorlist);
                        this.colorListLayout.setVisibility(View.GONE);
                        this.colorGrid = this.textDialog.findViewById(R.id.gvcolorlist);
                        ArrayList<Integer> colors = new ArrayList<>();
                        // Each hue loop runs from 0 to 360 in steps of 20, giving 19 hues. It
                        // includes both 0 and 360, which HSVToColor maps to the same hue.
                        for (int hue = 0; hue <= 360; hue += 20) {
                            colors.add(toHsvColor(hue, 1.0f, 1.0f));
                        }
                        // Lighter tints: three reduced saturations at full value for each hue, 57
                        // colors in all.
                        for (int hue = 0; hue <= 360; hue += 20) {
                            colors.add(toHsvColor(hue, 0.25f, 1.0f));
                            colors.add(toHsvColor(hue, 0.5f, 1.0f));
                            colors.add(toHsvColor(hue, 0.75f, 1.0f));
                        }
                        // Darker shades: value 0.5 and 0.75 at full saturation for each hue, 38
                        // colors in all.
                        for (int hue = 0; hue <= 360; hue += 20) {
                            colors.add(toHsvColor(hue, 1.0f, 0.5f));
                            colors.add(toHsvColor(hue, 1.0f, 0.75f));
                        }
                        // Greys from black upward in steps of 0.1, with saturation 0 so the hue
                        // argument has no effect.
                        for (float value = 0.0f; value <= 1.0f; value += 0.1f) {
                            colors.add(toHsvColor(0.0f, 0.0f, value));
                        }
                        this.colorGrid.setAdapter(new ColorAdapter(this, getApplicationContext(), android.R.layout.simple_list_item_1, colors, colors));
                        this.colorGrid.setOnItemClickListener(new ColorClickListener(this, textView));
                        this.keyboardButton = this.textDialog.findViewById(R.id.iv_keyboard);
                        this.keyboardButton.setOnClickListener(new KeyboardClickListener(this));
                        this.fontStyleButton = this.textDialog.findViewById(R.id.iv_fontstyle);
                        this.fontStyleButton.setOnClickListener(new FontStyleClickListener(this));
                        this.colorButton = this.textDialog.findViewById(R.id.iv_color);
                        this.colorButton.setOnClickListener(new ColorButtonClickListener(this));
                        this.gravityButton = this.textDialog.findViewById(R.id.iv_gravity);
                        this.gravityButton.setOnClickListener(new GravityClickListener(this, textView));
                        this.doneButton = this.textDialog.findViewById(R.id.iv_done);
                        final TextView textView2 = this.textDialog.findViewById(R.id.txtEnteredText);
                        // Enabling the drawing cache lets a cached rendering of the entered text
                        // be read from this view after the done button is pressed.
                        textView2.setDrawingCacheEnabled(true);
                        this.doneButton.setOnClickListener(new TextDoneClickListener(this, textView2));
                        // The dialog's window attributes are changed after show. copyFrom keeps
                        // every existing attribute, so only the width and height set below differ.
                        this.textDialog.show();
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        Window window = this.textDialog.getWindow();
                        layoutParams.copyFrom(window.getAttributes());
                        // The text dialog fills the screen.
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        window.setAttributes(layoutParams);

                        return;
                    case R.id.fx_tint:
                        if (this.editStateListener != null) {
                            this.editStateListener.setInEdit(false);
                        }
                        view.setSelected(true);
                        View view8 = this.selectedEffectView;
                        if (view8 == null) {
                            view8 = findViewById(R.id.fx_effects2);
                        }
                        view8.setSelected(false);
                        findViewById(R.id.ll_hue).setVisibility(View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.scroll_fx_light, View.GONE, R.id.hlist_effect, View.GONE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_saturation, View.GONE, R.id.ll_tint, View.VISIBLE);
                        ViewVisibilityHelper.setVisibilities(this, R.id.ll_contrast, View.GONE, R.id.ll_blur, View.GONE);
                        findViewById(R.id.ll_brightness).setVisibility(View.GONE);
                        this.selectedEffectView = view;
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fx);
        viewList = new ArrayList<>();
        previewImage = findViewById(R.id.img_fx_applied);
        this.imagePath = getIntent().getStringExtra("imagePath");
        this.index = getIntent().getStringExtra("index");
        // sourceBitmap, originalImage and workingBitmap all refer to this one decoded bitmap, not
        // to copies.
        sourceBitmap = BitmapFactory.decodeFile(this.imagePath);
        originalImage = sourceBitmap;
        previewImage.setImageBitmap(sourceBitmap);
        BitmapFactory.Options options = new BitmapFactory.Options();
        this.decodeOptions = options;
        // These options are kept in decodeOptions for the overlay decode that applyEffects
        // performs on each call.
        options.inPurgeable = true;

        workingBitmap = sourceBitmap;

        this.filterHelper = new FilterHelper();

        this.effectLayoutContainer = findViewById(R.id.ll_fx_light);

        findViewById(R.id.fx_blur).setOnClickListener(this);
        findViewById(R.id.fx_saturation).setOnClickListener(this);
        findViewById(R.id.fx_tint).setOnClickListener(this);
        findViewById(R.id.fx_contrast).setOnClickListener(this);
        // The same activity handles every one of these ids, so onClick must have a case for each
        // of them.
        findViewById(R.id.fx_effects2).setOnClickListener(this);
        findViewById(R.id.fx_light).setOnClickListener(this);
        findViewById(R.id.fx_brightness).setOnClickListener(this);
        findViewById(R.id.fx_sticker).setOnClickListener(this);
        findViewById(R.id.fx_text).setOnClickListener(this);
        // 처음엔 "Effects" 영역을 기본 선택
        findViewById(R.id.fx_effects2).setSelected(true);
        // Cancel and done also go through onClick, in its outer switch.
        findViewById(R.id.btn_fx_cancel).setOnClickListener(this);
        findViewById(R.id.btn_fx_done).setOnClickListener(this);

        captureLayout = findViewById(R.id.rl_main);

        effectList = findViewById(R.id.hlist_effect);

        // Nineteen entries, all the same sample icon. The filter list shows one item per entry and
        // routes item clicks to FilterItemClickListener.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);
        list.add(R.drawable.ic_sample_effect);

        EffectListAdapter effectListAdapter = new EffectListAdapter(this, list);
        effectList.setAdapter(effectListAdapter);
        effectList.setOnItemClickListener(new FilterItemClickListener(this));

        // Clearing the container first means a repeated onCreate cannot leave duplicate overlay
        // items behind.
        this.effectLayoutContainer.removeAllViewsInLayout();
        for (int i = 0; i < overlayResIds.length; i++) {
            View scrollItemView = getLayoutInflater().inflate(R.layout.scroll_layout_items, null);

            // Each item gets its own listener instance that holds this activity.
            scrollItemView.setOnClickListener(new OverlayItemClickListener(this));

            ((ImageView) scrollItemView.findViewById(R.id.thumb_layout)).setImageBitmap(originalImage);
            ((ImageView) scrollItemView.findViewById(R.id.img_layout)).setImageResource(overlayResIds[i]);


            // The tag stores the item's position in overlayResIds, which is the same 0 to 9 range
            // that overlayIndex may take.
            scrollItemView.setTag(i);
            effectLayoutContainer.addView(scrollItemView);
        }

        // Stickers 추가
        this.stickerIds.add(R.drawable.sticker_1);
        // Thirty sticker ids are added here, in display order. They are read only when the sticker
        // dialog opens, after onCreate has finished.
        this.stickerIds.add(R.drawable.sticker_2);
        this.stickerIds.add(R.drawable.sticker_3);
        this.stickerIds.add(R.drawable.sticker_4);
        this.stickerIds.add(R.drawable.sticker_5);
        stickerIds.add(R.drawable.sticker_6);
        stickerIds.add(R.drawable.sticker_7);
        stickerIds.add(R.drawable.sticker_8);
        stickerIds.add(R.drawable.sticker_9);
        stickerIds.add(R.drawable.sticker_10);
        stickerIds.add(R.drawable.sticker_11);
        stickerIds.add(R.drawable.sticker_12);
        stickerIds.add(R.drawable.sticker_13);
        stickerIds.add(R.drawable.sticker_14);
        stickerIds.add(R.drawable.sticker_15);
        stickerIds.add(R.drawable.sticker_16);
        stickerIds.add(R.drawable.sticker_17);
        stickerIds.add(R.drawable.sticker_18);
        stickerIds.add(R.drawable.sticker_19);
        stickerIds.add(R.drawable.sticker_20);
        stickerIds.add(R.drawable.sticker_21);
        stickerIds.add(R.drawable.sticker_22);
        stickerIds.add(R.drawable.sticker_23);
        stickerIds.add(R.drawable.sticker_24);
        stickerIds.add(R.drawable.sticker_25);
        stickerIds.add(R.drawable.sticker_26);
        stickerIds.add(R.drawable.sticker_27);
        stickerIds.add(R.drawable.sticker_28);
        stickerIds.add(R.drawable.sticker_29);
        stickerIds.add(R.drawable.sticker_30);

        // SeekBar 초기화
        this.blurSeekBar = findViewById(R.id.seekbar_blur);
        // The ids must exist in activity_fx. A missing one would leave its field null, and
        // attaching the listener below would then fail.
        this.brightnessSeekBar = findViewById(R.id.seekbar_brightness);
        this.contrastSeekBar = findViewById(R.id.seekbar_contrast);
        this.saturationSeekBar = findViewById(R.id.seekbar_saturation);
        this.tintSeekBar = findViewById(R.id.seekbar_tint);
        this.hueSeekBar = findViewById(R.id.seekbar_hue);

        // Each seek bar gets its own listener that holds this activity, which is where the effect
        // value fields and applyEffects live.
        this.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        this.contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekBarListener(this));
        this.saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekBarListener(this));
        this.tintSeekBar.setOnSeekBarChangeListener(new TintSeekBarListener(this));
        this.hueSeekBar.setOnSeekBarChangeListener(new HueSeekBarListener(this));
    }

    /**
     * Builds an opaque color from HSV components, because alpha is fixed at 255. For example, hue
     * 120 with saturation 1 and value 1 gives 0xFF00FF00, pure green.
     */
    public static int toHsvColor(float hue, float saturation, float value) {
        return Color.HSVToColor(255, new float[]{hue, saturation, value});
    }

    @Override
    public void onBackPressed() {
        this.isSaved = false;
        Intent intent = new Intent();
        intent.putExtra("isSave", this.isSaved);
        setResult(2, intent);

        AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
        // Only the positive button finishes the activity. The negative button has no listener and
        // simply dismisses the dialog.
        exitDialog.setMessage("Do you want to exit without saving image?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The outer instance must be named explicitly, because inside the
                        // anonymous listener "this" refers to the listener.
                        FXActivity.this.finish();
                    }
                }).setNegativeButton(android.R.string.no, null).show();

    }
}
