// Stand-in for the settings message that SettingsMessage holds.
package com;

public class Settings {
    public static final Settings DEFAULT_INSTANCE = new Settings();

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
