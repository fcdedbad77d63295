/*
 * Writes one JPEG frame per picked image into the work folder and fills the shared frame list,
 * then raises a completion flag. It runs on the IntentService worker thread, and a rerun
 * overwrites the frames of the same index.
 */
package com.alpha.rainyphotovideomaker.Services;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.AppStorage;
import com.BitmapUtils;
import com.alpha.rainyphotovideomaker.Utilities.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a 1280x720 frame for each picked image and lists the frames of the video. CreateVideoService
 * waits for isImageComplete before it uses the list.
 */
public class ImageCreatorService extends IntentService {
    /**
     * volatile so the true written on the worker thread is seen by threads polling it elsewhere.
     */
    public static volatile boolean isImageComplete = false;

    public ImageCreatorService() {
        super(ImageCreatorService.class.getName());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Cleared first so a rerun isn't taken as finished while the list is being rebuilt.
        isImageComplete = false;
        MyApplication.videoList.clear();
        AppStorage.workDir.mkdirs();
        // ffmpeg reads the frame list at 30 / frameDuration frames a second, so 30 entries of a
        // frame show it for frameDuration seconds.
        for (int i = 0; i < MyApplication.imageList.size(); i++) {
            Bitmap frame = BitmapUtils.resize(BitmapFactory.decodeFile(MyApplication.imageList.get(i).path), 1280, 720);
            File file = new File(AppStorage.workDir, "frame_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Example: three images give 90 entries, frame_0.jpg thirty times, then frame_1.jpg,
            // then frame_2.jpg.
            for (int n = 0; n < 30; n++) {
                MyApplication.videoList.add(file.getAbsolutePath());
            }
        }
        isImageComplete = true;
    }
}
