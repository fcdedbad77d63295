// Stand-in for the ad SDK's main-thread handler, and the one rule of every placeholder load: an empty ad unit id fails.
package com;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Answers an ad load on the next main-looper turn: an empty ad unit id fails with a load error. */
    public static void answerLoad(String adUnitId, Runnable loaded, Consumer<AdLoadError> failed) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.accept(new AdLoadError(1, "Invalid ad unit id"));
            } else {
                loaded.run();
            }
        });
    }
}
