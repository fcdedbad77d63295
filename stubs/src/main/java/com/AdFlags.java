// Stand-in for the ad SDK's settings: initialize gives each flag its default (all off).
package com;

import android.content.Context;

public class AdFlags {
    public static final AdFlag BACKGROUND_LOAD = new AdFlag("gads:background_load", false);

    public static void initialize(Context context) {
        AdSettings.instance.flagReader.putIfAbsent(BACKGROUND_LOAD, BACKGROUND_LOAD.defaultValue);
    }
}
