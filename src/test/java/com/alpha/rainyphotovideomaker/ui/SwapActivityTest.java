/*
 * Robolectric tests for SwapActivity, which lists the images held in the static
 * MyApplication.imageList. Before each test the list is reset to two items with the same photo
 * path. Tapping a row starts FXActivity for result with request code 123, the image path and the
 * row index as a string. A result carrying isSave true then replaces that item's path. Done clears
 * the selection flag and either opens PreviewActivity or, when opened from preview, returns
 * RESULT_OK; an empty list shows the empty view instead of the list.
 */
package com.alpha.rainyphotovideomaker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ImageItem;
import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.Utilities.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SwapActivityTest {
    /**
     * Both items share this path, so only the index and the replaced path tell them apart.
     */
    String first;

    @Before
    public void pick() throws Exception {
        first = FXActivityTest.photo().getAbsolutePath();
        // imageList is static and outlives each test, so it is cleared before the two items are
        // added.
        MyApplication.imageList.clear();
        MyApplication.imageList.add(new ImageItem(first));
        MyApplication.imageList.add(new ImageItem(first));
    }

    /**
     * Only open(true) adds the key, and the value it puts is false. In these tests, what separates
     * the two modes is therefore the key being present.
     */
    static SwapActivity open(boolean fromPreview) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwapActivity.class);
        if (fromPreview) {
            intent.putExtra("extra_from_preview", false);
        }
        return Robolectric.buildActivity(SwapActivity.class, intent).setup().get();
    }

    /**
     * Sends a down and an up 50 ms apart at 5 px inside the child's top-left corner, dispatched to
     * the list so its own touch handling picks the row. For a child at left 0 and top 120, both
     * events land at (5, 125).
     */
    static void tap(View list, View child) {
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tappedImageIsEditedAndDoneOpensPreview() {
        SwapActivity activity = open(false);
        assertTrue(activity.app.isSelectionActive);
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list_empty).getVisibility());
        // Both items are laid out as rows, because setup() makes the activity visible.
        assertEquals(2, activity.recyclerView.getChildCount());

        // Tapping the second row (index 1) must pass the index as the string "1", not an int.
        tap(activity.recyclerView, activity.recyclerView.getChildAt(1));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, started.requestCode);
        assertEquals(FXActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(first, started.intent.getStringExtra("imagePath"));
        assertEquals("1", started.intent.getStringExtra("index"));

        // The result code is 2 rather than RESULT_OK, and the activity still accepts it. Only item
        // 1, the tapped one, takes the edited path.
        shadowOf(activity).receiveResult(started.intent, 2, new Intent().putExtra("isSave", true).putExtra("path", "/edited.jpg"));
        assertEquals("/edited.jpg", MyApplication.imageList.get(1).path);
        assertEquals(first, MyApplication.imageList.get(0).path);

        // Without the preview extra, done ends selection mode, finishes, and opens
        // PreviewActivity.
        activity.menuDoneButton.performClick();
        assertFalse(activity.app.isSelectionActive);
        assertTrue(activity.isFinishing());
        assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedFromPreviewDoneAndBackAnswerOk() {
        SwapActivity done = open(true);
        done.menuDoneButton.performClick();
        // When opened from preview, done returns RESULT_OK and starts nothing. The back icon does
        // the same.
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        assertTrue(done.isFinishing());
        assertNull(shadowOf(done).getNextStartedActivity());

        SwapActivity back = open(true);
        back.findViewById(R.id.ic_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());

        SwapActivity plain = open(false);
        // A plain back press leaves the default RESULT_CANCELED and starts nothing.
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plain).getResultCode());
        assertNull(shadowOf(plain).getNextStartedActivity());
    }

    @Test
    public void onlyASavedEditReplacesThePath() {
        SwapActivity activity = open(false);
        // No tap has happened, so the target item is set directly. Each result below lacks exactly
        // one condition: isSave false, request code 7 instead of 123, or null data. Since none of
        // them changes the path, a replacement needs all three.
        activity.selectedImage = MyApplication.imageList.get(0);
        activity.onActivityResult(123, 2, new Intent().putExtra("isSave", false).putExtra("path", "/a.jpg"));
        activity.onActivityResult(7, 2, new Intent().putExtra("isSave", true).putExtra("path", "/b.jpg"));
        activity.onActivityResult(123, 2, null);
        assertEquals(first, MyApplication.imageList.get(0).path);
    }

    @Test
    public void emptySelectionShowsTheEmptyView() {
        // Clearing after @Before empties the list before the activity is created.
        MyApplication.imageList.clear();
        SwapActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_empty).getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }
}
