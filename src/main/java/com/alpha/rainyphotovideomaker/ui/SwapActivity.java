/*
 * Shows the items supplied by SwapAdapter in a three-column vertical grid, then either returns to
 * the screen that launched it or opens PreviewActivity. onCreate marks selection as active on the
 * shared MyApplication instance, wires the click callbacks and attaches an ItemSwipeHelper to the
 * list by hand. finishSelection clears that flag and picks the exit path from isFromPreview.
 * isFromPreview records whether the starting intent carried "extra_from_preview". onActivityResult
 * writes an edited path back into selectedImage and onResume refreshes the grid.
 */
package com.alpha.rainyphotovideomaker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.Utilities.MyApplication;
import com.alpha.rainyphotovideomaker.Views.EmptyRecyclerView;
import com.BaseActivity;
import com.AppStorage;
import com.RecyclerItemClickListener;
import com.ImageItem;
import com.ListItemAnimator;
import com.SwapItemClickCallback;
import com.ItemSwipeHelper;
import com.SwapAdapterCallback;
import com.SwapAdapter;
import com.TouchGestureDetector;

import java.io.File;

public class SwapActivity extends BaseActivity {
    /**
     * Shared application singleton; isSelectionActive is set true in onCreate and set false only
     * in finishSelection.
     */
    public MyApplication app;
    public EmptyRecyclerView recyclerView;
    public ImageView menuDoneButton;
    public SwapAdapter galleryAdapter;
    public ImageItem selectedImage;
    public int position;
    /**
     * Decides both back behaviour and the exit path in finishSelection.
     */
    public boolean isFromPreview = false;

    public static final int defaultValue = 0;
    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_swap);

        // hasExtra tests only presence, so an extra whose value is false still counts as coming
        // from the preview.
        this.isFromPreview = getIntent().hasExtra("extra_from_preview");

        this.app = MyApplication.instance;
        this.app.isSelectionActive = true;
        this.recyclerView = findViewById(R.id.rvVideoAlbum);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        // The adapter receives this activity; its callback is assigned after setAdapter, below.
        this.galleryAdapter = new SwapAdapter(this);

        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setItemAnimator(new ListItemAnimator());
        this.recyclerView.setEmptyView(findViewById(R.id.list_empty));
        this.recyclerView.setAdapter(this.galleryAdapter);

        // Taps on grid items go to SwapItemClickCallback, which is given this activity.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new SwapItemClickCallback(this)));

        this.galleryAdapter.callback = new SwapAdapterCallback(this);

        // attach swipe handling to the list
        ItemSwipeHelper swipeHelper = new ItemSwipeHelper(this.swipeCallback);
        // Attaches the helper to the list. Nothing happens if it is already attached to this list.
        // Otherwise any previous list is detached first, then the new one is configured.
        EmptyRecyclerView targetView = this.recyclerView;
        RecyclerView attachedView = swipeHelper.recyclerView;
        if (attachedView != targetView) {
            // Detach branch: removes the helper's decoration and listeners, clears the pending
            // recover animations and drag state, and releases the velocity tracker and gesture
            // objects.
            if (attachedView != null) {
                // detach from the previously attached list
                attachedView.removeItemDecoration(swipeHelper);
                attachedView.removeOnItemTouchListener(swipeHelper.itemTouchListener);
                swipeHelper.recyclerView.removeOnChildAttachStateChangeListener(swipeHelper);
                for (int i = swipeHelper.recoverAnimations.size() - 1; i >= 0; i--) {
                    ItemSwipeHelper.RecoverAnimation animation = swipeHelper.recoverAnimations.get(0);
                    swipeHelper.callback.clearView(animation.viewHolder);
                }
                swipeHelper.recoverAnimations.clear();
                swipeHelper.activeChild = null;
                // -1 marks that no child position is active.
                swipeHelper.activeChildPosition = -1;
                VelocityTracker velocityTracker = swipeHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    swipeHelper.velocityTracker = null;
                }
                ItemSwipeHelper.GestureListener gestureListener = swipeHelper.gestureListener;
                if (gestureListener != null) {
                    gestureListener.enabled = false;
                    swipeHelper.gestureListener = null;
                }
                if (swipeHelper.gestureDetector != null) {
                    swipeHelper.gestureDetector = null;
                }
            }
            // The helper must point at the target before the lines below, which read its context
            // through swipeHelper.recyclerView.
            swipeHelper.recyclerView = targetView;
            if (targetView != null) {
                Resources resources = targetView.getResources();
                // Escape velocities come from dimension resources; touchSlop is the platform's
                // scaled slop for this display.
                swipeHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                swipeHelper.swipeEscapeMaxVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                swipeHelper.touchSlop = ViewConfiguration.get(swipeHelper.recyclerView.getContext()).getScaledTouchSlop();
                // The helper registers itself as item decoration and as child attach listener, and
                // adds its own touch listener.
                swipeHelper.recyclerView.addItemDecoration(swipeHelper);
                swipeHelper.recyclerView.addOnItemTouchListener(swipeHelper.itemTouchListener);
                swipeHelper.recyclerView.addOnChildAttachStateChangeListener(swipeHelper);
                // The inner GestureListener is bound to this helper and is created first because
                // the detector takes it as an argument.
                swipeHelper.gestureListener = swipeHelper.new GestureListener();
                swipeHelper.gestureDetector = new TouchGestureDetector(swipeHelper.recyclerView.getContext(), swipeHelper.gestureListener);
            }
        }

        // The toolbar back icon goes through onBackPressed, so it follows the same preview rule as
        // the system back key.
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        this.menuDoneButton = findViewById(R.id.menu_done);
        this.menuDoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finishSelection();
            }
        });
    }

    /**
     * When launched from the preview, home finishes the selection with a result; otherwise it goes
     * through the back dispatcher. Every case still falls through to the super call for the return
     * value.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                if (!this.isFromPreview) {
                    backDispatcher.onBackPressed();
                    break;
                } else {
                    finishSelection();
                    break;
                }
            case R.id.menu_done:
                finishSelection();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Empty anonymous subclass, so swipe handling uses only the Callback defaults.
     */
    public ItemSwipeHelper.Callback swipeCallback = new ItemSwipeHelper.Callback() {};

    /**
     * From the preview, back returns RESULT_OK through finishSelection; otherwise the screen just
     * closes, and isSelectionActive stays true.
     */
    public void onBackPressed() {
        if (this.isFromPreview) {
            finishSelection();
        } else {
            finish();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selection, menu);
        // menu_clear is removed after inflation, so this screen shows the other items of the
        // shared selection menu.
        menu.removeItem(R.id.menu_clear);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Rebinding all items on each resume shows changes made while away, such as a path replaced in
     * onActivityResult.
     */
    public void onResume() {
        super.onResume();
        super.onRestart();
        if (this.galleryAdapter != null) {
            this.galleryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only request 123 with isSave true replaces the path. selectedImage must be set before that
     * request is started, or the assignment throws.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored, and isSave defaults to false, so only an explicit
        // save changes the path.
        if (requestCode == 123 && data != null && data.getBooleanExtra("isSave", false)) {
            this.selectedImage.path = data.getStringExtra("path");
        }
    }

    /**
     * The flag is cleared first on both exit paths.
     */
    public final void finishSelection() {
        this.app.isSelectionActive = false;
        if (this.isFromPreview) {
            // The caller gets RESULT_OK with no data intent, so it learns only that selection
            // finished.
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        // The file at AppStorage.videoFile is removed before PreviewActivity starts, so the
        // preview opens without it.
        File file = AppStorage.videoFile;
        if (file.exists()) {
            file.delete();
        }
        startActivity(new Intent(this, PreviewActivity.class));
        finish();
    }

    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
