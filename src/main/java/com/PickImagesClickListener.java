/*
 * Passes a tap on to pickImages of the MyCreationActivity it was made for.
 */
package com;

import android.view.View;

import com.alpha.rainyphotovideomaker.ui.MyCreationActivity;

public class PickImagesClickListener implements View.OnClickListener {

    public final MyCreationActivity activity;

    public PickImagesClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickImages();
    }
}
