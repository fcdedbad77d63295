// Stand-in for the settings library's cache: the settings in memory and in SharedPreferences, and who waits for changes.
package com;

import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SettingsCache {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final Object lock = new Object();
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    public CachedSettings cachedSettings = new CachedSettings(null, 0);
    public boolean loaded;

    public SettingsCache(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    /** Reads the stored settings the first time. */
    public void load() {
        synchronized (lock) {
            if (!loaded) {
                cachedSettings = new CachedSettings(preferences.getString("app_settings_json", null),
                        preferences.getLong("app_settings_last_update_ms", 0));
                loaded = true;
            }
        }
    }

    /** Wakes the threads that wait on the lock for new settings. */
    public void notifyListeners() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
