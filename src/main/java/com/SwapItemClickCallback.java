/*
 * Records the tapped image and its position on the swap screen, then starts FXActivity for a
 * result, passing the image's path and its position.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.alpha.rainyphotovideomaker.Utilities.MyApplication;
import com.alpha.rainyphotovideomaker.ui.FXActivity;
import com.alpha.rainyphotovideomaker.ui.SwapActivity;

/**
 * Opens the tapped image in the editor (request 123); its result replaces the image's path.
 */
public class SwapItemClickCallback {
    public final SwapActivity activity;

    public SwapItemClickCallback(SwapActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {
        activity.selectedImage = MyApplication.imageList.get(position);
        activity.position = position;
        Intent intent = new Intent(activity, FXActivity.class);
        intent.putExtra("imagePath", activity.selectedImage.path);
        // The index is sent as a String, for example position 2 is sent as "2".
        intent.putExtra("index", String.valueOf(position));
        activity.startActivityForResult(intent, 123);
    }
}
