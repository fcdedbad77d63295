// Stand-in for the settings library's registry: the cache and the clock.
package com;

import java.util.concurrent.atomic.AtomicReference;

public class SettingsRegistry {
    public interface Clock {
        long now();
    }

    public static final SettingsRegistry instance = new SettingsRegistry();
    public final AtomicReference<SettingsCache> cache = new AtomicReference<>();
    public Clock clock = System::currentTimeMillis;
}
