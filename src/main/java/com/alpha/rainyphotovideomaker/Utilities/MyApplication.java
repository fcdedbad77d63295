/*
 * Keeps the state of one video in static fields that outlive each screen: MyCreationActivity
 * replaces imageList, ImageCreatorService rebuilds videoList from it, and onCreate prepares
 * storage and lifecycle tracking before any screen or service runs.
 */
package com.alpha.rainyphotovideomaker.Utilities;

import android.app.Application;

import com.alpha.rainyphotovideomaker.AppOpenManager;

import com.AppStorage;
import com.ProcessLifecycleProvider;
import com.ImageItem;

import java.util.ArrayList;

/**
 * The application. The picked images and the video settings are process-wide, so the screens and
 * the services read them as static fields.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    public static MyApplication instance;
    /** The picked images, in video order. */
    public static ArrayList<ImageItem> imageList = new ArrayList<>();
    /** The frame files of the video, each image's frame repeated for its duration. */
    public static ArrayList<String> videoList = new ArrayList<>();
    /** Seconds each image shows. */
    public static float frameDuration = 2f;
    /** The video's music, or null for none. */
    public static AudioItem audioItem = null;
    /** A picture laid over the whole video, or -1 for none. */
    public static int backgroundResId = -1;
    public boolean isSelectionActive = false;

    /**
     * A music file; duration is in ms.
     */
    public static class AudioItem {
        public String path;
        public long duration;

        public AudioItem(String path, long duration) {
            this.path = path;
            this.duration = duration;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, not in the constructor: CreateVideoService builds its own instance.
        instance = this;
        // Runs before the screens and services, which read AppStorage's folders.
        AppStorage.init(this);
        ProcessLifecycleProvider.instance.attach(this);
        new AppOpenManager(this);
    }
}
