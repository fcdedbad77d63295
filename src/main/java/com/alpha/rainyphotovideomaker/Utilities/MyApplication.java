package com.alpha.rainyphotovideomaker.Utilities;

import android.app.Application;

import com.AppStorage;

/**
 * The application. The picked images and the video settings are process-wide, so the screens and
 * the services read them as static fields.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, not in the constructor: CreateVideoService builds its own instance.
        instance = this;
        AppStorage.init(this);
    }
}
