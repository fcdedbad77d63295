/*
 * Receives the end of the FFmpegCmd run for one output file: on success it opens the share screen
 * with that file's path, on failure it logs the path and updates the service's notification.
 */
package com;

import android.content.Intent;
import android.util.Log;

import com.alpha.rainyphotovideomaker.Services.CreateVideoService;
import com.alpha.rainyphotovideomaker.ui.ShareActivity;

import Jni.FFmpegCmd;

/**
 * Hands the finished video to the share screen, or reports that making it failed.
 */
public class VideoExportListener implements FFmpegCmd.OnEditorListener {
    public final CreateVideoService service;
    public final String outputPath;

    public VideoExportListener(CreateVideoService service, String outputPath) {
        this.service = service;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(service, ShareActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, outputPath);
        // Required because the context is a service, not an activity, so there is no task to start
        // the screen in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }

    @Override
    public void onFailure() {
        Log.e("VideoExportListener", "video creation failed: " + outputPath);
        service.notificationBuilder.setContentText("Video creation failed");
        service.notificationManager.notify(1, service.notificationBuilder.notification);
    }
}
