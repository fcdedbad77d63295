// Stand-in for the ad SDK's logger: writes to the Android log under "Ads".
package com;

import android.util.Log;

public class AdLog {
    public static void log(String message, Throwable e) {
        Log.i("Ads", message, e);
    }

    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void logRemoteFailure(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void logException(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
