package com;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files: the app's own external files folder, set when the app starts.
 */
public class AppStorage {
    /** Edited images saved by FXActivity. */
    public static File outputDir;
    /** The video of the current selection; removed when the selection changes. */
    public static File videoFile;

    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        outputDir = new File(root, "Images");
        videoFile = new File(root, "video.mp4");
    }
}
