// Stand-in for the settings library's fetch response: whether it succeeded and the settings then in the cache.
package com;

public class SettingsResponse {
    public final SettingsCache cache;
    public boolean successful;

    public SettingsResponse(SettingsCache cache) {
        this.cache = cache;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public CachedSettings getSettings() {
        return cache.cachedSettings;
    }
}
