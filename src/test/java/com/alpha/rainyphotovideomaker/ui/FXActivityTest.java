/*
 * Tests the photo editing screen on a generated 160x90 photo: filters on the preview, tab panels,
 * the effect list, overlays, stickers and text, and each way the screen ends (saved, cancelled,
 * backed out of, or failed). open() starts the screen the way the app does, with the image path
 * and a list index as String extras. previewPixel reads back the bitmap the preview shows, so
 * colour changes can be checked at chosen points. Pixel (20, 45) lies in the red half and (140,
 * 45) in the blue half, and native graphics mode makes those pixels real.
 */
package com.alpha.rainyphotovideomaker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.StickerView;
import com.alpha.rainyphotovideomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FXActivityTest {

    /** A 160x90 JPEG: red left half, blue right half. */
    public static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 90; y++) {
                // The halves meet at x = 80, so a filter that treats red and blue differently
                // shows up when both sides are probed.
                bitmap.setPixel(x, y, x < 80 ? Color.rgb(200, 40, 40) : Color.rgb(40, 40, 200));
            }
        }
        // The file has a fixed name in the cache, so each call overwrites the last one; other test
        // classes reuse this file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    static ActivityController<FXActivity> open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FXActivity.class)
                .putExtra("imagePath", photo().getAbsolutePath()).putExtra("index", "4");
        return Robolectric.buildActivity(FXActivity.class, intent).setup();
    }

    static int previewPixel(FXActivity activity, int x, int y) {
        // The cast requires the preview to hold a BitmapDrawable.
        return ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void editedPhotoIsSavedAndReturned() throws Exception {
        FXActivity activity = open().get();
        int before = previewPixel(activity, 20, 45);
        // Saturation 0 turns the red pixel grey, which is checked as red and green being within 3
        // of each other.
        activity.saturationSeekBar.setProgress(0);
        int grey = previewPixel(activity, 20, 45);
        assertEquals(Color.red(grey), Color.green(grey), 3);
        // Effect 5 must move the pixel away from its unedited value.
        activity.effectList.performItemClick(null, 5, 5);
        assertNotEquals(before, previewPixel(activity, 20, 45));
        // earlier saves stay, whatever names they took
        com.AppStorage.outputDir.mkdirs();
        // Files Image_2.jpg to Image_2001.jpg, 2000 in all, already exist; the save must take a
        // name not among them, leaving 2001 files.
        for (int n = 2; n <= 2001; n++) {
            new File(com.AppStorage.outputDir, "Image_" + n + ".jpg").createNewFile();
        }
        activity.findViewById(R.id.btn_fx_done).performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("isSave", false));
        assertEquals("4", result.getStringExtra("index"));
        File saved = new File(result.getStringExtra("path"));
        assertEquals(com.AppStorage.outputDir, saved.getParentFile());
        Bitmap written = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The saved image is as wide as captureLayout, so it is a capture of the edited layout,
        // not the 160 px source.
        assertEquals(activity.captureLayout.getWidth(), written.getWidth());
        assertEquals(2001, com.AppStorage.outputDir.list().length);
    }

    @Test
    public void hueTurnsColoursAroundTheWheel() throws Exception {
        FXActivity activity = open().get();
        int before = previewPixel(activity, 20, 45);
        // At 181 on the hue bar every channel stays within 8 of the original, while at 0 the red
        // pixel turns until blue exceeds red by more than 50.
        activity.hueSeekBar.setProgress(181);
        int turned = previewPixel(activity, 20, 45);
        assertEquals(Color.red(before), Color.red(turned), 8);
        assertEquals(Color.green(before), Color.green(turned), 8);
        assertEquals(Color.blue(before), Color.blue(turned), 8);
        activity.hueSeekBar.setProgress(0);
        int opposite = previewPixel(activity, 20, 45);
        assertTrue(Color.blue(opposite) > Color.red(opposite) + 50);
    }

    @Test
    public void eachTabShowsOnlyItsPanel() throws Exception {
        FXActivity activity = open().get();
        // tabs[i] belongs with panels[i]: clicking a tab must select it, show its panel alone, and
        // keep the hue panel hidden.
        int[] tabs = {R.id.fx_blur, R.id.fx_brightness, R.id.fx_contrast, R.id.fx_saturation, R.id.fx_tint, R.id.fx_light, R.id.fx_effects2};
        int[] panels = {R.id.ll_blur, R.id.ll_brightness, R.id.ll_contrast, R.id.ll_saturation, R.id.ll_tint, R.id.scroll_fx_light, R.id.hlist_effect};
        for (int t = 0; t < tabs.length; t++) {
            View tab = activity.findViewById(tabs[t]);
            tab.performClick();
            assertTrue(tab.isSelected());
            for (int p = 0; p < panels.length; p++) {
                assertEquals("tab " + t + " panel " + p, p == t ? View.VISIBLE : View.GONE, activity.findViewById(panels[p]).getVisibility());
            }
            assertEquals(View.GONE, activity.findViewById(R.id.ll_hue).getVisibility());
        }
        // After the last tab is clicked the first is no longer selected, so selection moves rather
        // than adds up.
        assertFalse(activity.findViewById(R.id.fx_blur).isSelected());
    }

    @Test
    public void everyEffectGivesItsOwnPicture() throws Exception {
        FXActivity activity = open().get();
        Set<Integer> seen = new HashSet<>();
        // The unedited pixel goes into the set first, so an effect that leaves the image unchanged
        // is caught.
        seen.add(activity.originalImage.getPixel(20, 45));
        for (int i = 0; i < activity.effectList.getCount(); i++) {
            // The key combines the red-side and blue-side pixels, so two effects that match on one
            // half still count as different.
            activity.effectList.performItemClick(null, i, i);
            // each effect starts from the unedited image, not from the previous effect
            assertTrue("effect " + i, seen.add(activity.sourceBitmap.getPixel(20, 45) ^ activity.sourceBitmap.getPixel(140, 45) * 31));
        }
        // Twenty distinct values are the original plus one per effect, so the list has 19 effects
        // and none of them repeat.
        assertEquals(20, seen.size());
    }

    @Test
    public void overlayRowPicksItsOverlay() throws Exception {
        FXActivity activity = open().get();
        // Clicking child 3 of the overlay row selects overlay 3 and turns overlays on.
        activity.effectLayoutContainer.getChildAt(3).performClick();
        assertEquals(3, activity.overlayIndex);
        assertTrue(activity.overlayEnabled);
        // overlay_14 has its shape around (95, 30) of 160x90; the photo is 160x90 too
        assertNotEquals(activity.sourceBitmap.getPixel(95, 30), previewPixel(activity, 95, 30));
        // A corner far from the shape keeps the source colour, so the overlay changes only the
        // area it draws on.
        assertEquals(activity.sourceBitmap.getPixel(5, 85), previewPixel(activity, 5, 85));
    }

    @Test
    public void stickerAndTextGoOnThePicture() throws Exception {
        FXActivity activity = open().get();
        int children = activity.captureLayout.getChildCount();
        activity.findViewById(R.id.fx_sticker).performClick();
        // The sticker button opens a dialog with a grid; picking item 2 closes the dialog and adds
        // one StickerView after the children already in captureLayout.
        Dialog stickers = ShadowDialog.getLatestDialog();
        GridView grid = stickers.findViewById(R.id.gridStickerList);
        grid.performItemClick(null, 2, 2);
        assertFalse(stickers.isShowing());
        assertEquals(children + 1, activity.captureLayout.getChildCount());
        StickerView sticker = (StickerView) activity.captureLayout.getChildAt(children);
        // The new sticker becomes the edit-state listener and starts in edit mode, and opening the
        // text tool ends that edit mode.
        assertSame(sticker, activity.editStateListener);
        assertTrue(sticker.inEdit);

        activity.findViewById(R.id.fx_text).performClick();
        assertFalse(sticker.inEdit);
        activity.textInput.setText("Hello");
        // The font and colour buttons switch between their two panels, so only one of them is
        // visible at a time.
        activity.textDialog.findViewById(R.id.iv_fontstyle).performClick();
        assertEquals(View.VISIBLE, activity.fontListLayout.getVisibility());
        activity.textDialog.findViewById(R.id.iv_color).performClick();
        assertEquals(View.GONE, activity.fontListLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.colorListLayout.getVisibility());
        // Colour item 6 must give the same colour as toHsvColor(120, 1, 1), and font item 2 sets
        // activity.typeface; both are checked on the entered text below.
        activity.colorGrid.performItemClick(null, 6, 6);
        activity.fontGrid.performItemClick(null, 2, 2);
        // One press of the gravity button centres the text horizontally.
        activity.textDialog.findViewById(R.id.iv_gravity).performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL, activity.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Done closes the dialog and adds the text as a second new child of captureLayout.
        activity.textDialog.findViewById(R.id.iv_done).performClick();

        TextView entered = activity.textDialog.findViewById(R.id.txtEnteredText);
        assertEquals("Hello", entered.getText().toString());
        assertEquals(FXActivity.toHsvColor(120, 1, 1), entered.getCurrentTextColor());
        assertSame(activity.typeface, entered.getTypeface());
        assertFalse(activity.textDialog.isShowing());
        assertEquals(children + 2, activity.captureLayout.getChildCount());
    }

    @Test
    public void cancelBackAndFailedSaveAnswerNotSaved() throws Exception {
        FXActivity failed = open().get();
        // a file where the images folder goes: the image can't be written
        assertTrue(com.AppStorage.outputDir.createNewFile());
        failed.findViewById(R.id.btn_fx_done).performClick();
        // A failed save still finishes with a result, with isSave false.
        assertFalse(shadowOf(failed).getResultIntent().getBooleanExtra("isSave", true));

        FXActivity cancelled = open().get();
        cancelled.findViewById(R.id.btn_fx_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertFalse(shadowOf(cancelled).getResultIntent().getBooleanExtra("isSave", true));

        FXActivity backed = open().get();
        // Back does not finish at once: it asks in a dialog, and only the positive button, once
        // the looper has run, finishes with code 2 and isSave false.
        backed.onBackPressed();
        assertFalse(backed.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(backed.isFinishing());
        assertEquals(2, shadowOf(backed).getResultCode());
        assertFalse(shadowOf(backed).getResultIntent().getBooleanExtra("isSave", true));
    }
}
