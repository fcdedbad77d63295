// Stand-in for the settings library's cached settings: the JSON and when it was fetched.
package com;

public class CachedSettings {
    public final String json;
    public long timestamp;

    public CachedSettings(String json, long timestamp) {
        this.json = json;
        this.timestamp = timestamp;
    }
}
