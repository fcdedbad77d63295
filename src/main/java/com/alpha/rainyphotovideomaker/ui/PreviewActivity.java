/*
 * Opens the preview and starts both services at once; each IntentService has its own worker
 * thread, so frame writing and video making run side by side rather than one after the other.
 */
package com.alpha.rainyphotovideomaker.ui;

import android.content.Intent;
import android.os.Bundle;

import com.BaseActivity;
import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.Services.CreateVideoService;
import com.alpha.rainyphotovideomaker.Services.ImageCreatorService;

/**
 * The screen after the selection: it starts making the video, which opens the share screen
 * when it is done.
 */
public class PreviewActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview);
        startService(new Intent(this, ImageCreatorService.class));
        startService(new Intent(this, CreateVideoService.class));
    }
}
