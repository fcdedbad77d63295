/*
 * Builds the app's file locations from a Context. init fills the static fields that the rest of
 * the app reads, so it must run before any of them is used, or they are null. Only the video
 * output folder is created here; the others are plain paths.
 */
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
    /** Frames and list files of the video being made; in the cache, which the share screen clears. */
    public static File workDir;
    /** The finished videos. */
    public static File videoOutputDir;
    /** The picture laid over the whole video, at 1280x720. */
    public static File overlayFile;
    /** Copies of the picked images that came from another app. */
    public static File pickedDir;

    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        outputDir = new File(root, "Images");
        videoFile = new File(root, "video.mp4");
        // The overlay file lives inside this cache folder, so clearing the folder removes the
        // overlay as well.
        workDir = new File(context.getCacheDir(), "work");
        videoOutputDir = new File(root, "Videos");
        videoOutputDir.mkdirs();
        overlayFile = new File(workDir, "overlay.png");
        pickedDir = new File(root, "Picked");
    }

    /**
     * Where the app keeps its ffmpeg program.
     */
    public static String getFfmpegPath(Context context) {
        return new File(context.getFilesDir(), "ffmpeg").getAbsolutePath();
    }
}
