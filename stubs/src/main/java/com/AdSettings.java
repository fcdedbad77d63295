// Stand-in for the ad SDK's setting values, read by flag.
package com;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final Map<AdFlag, Object> flagReader = new ConcurrentHashMap<>();
}
