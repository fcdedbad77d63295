/*
 * Handles a settings fetch result. When the JSON reports success, it stores the raw settings
 * string in the shared cache under the cache lock, persists it to SharedPreferences when an editor
 * exists and notifies listeners; an unchanged string only refreshes the timestamp. In every case
 * it records the success flag on the response and completes the completion source with its
 * settings.
 */
package com;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Handle the success from getting app settings.
 */
public final class AppSettingsResultHandler implements SuccessListener {
  public final CompletionSource completionSource;
  public final SettingsResponse response;

  public AppSettingsResultHandler(
      CompletionSource completionSource, SettingsResponse response) {
    this.completionSource = completionSource;
    this.response = response;
  }

  @Override
  public final SettingsTask onSuccess(Object result) throws JSONException {
    JSONObject json = (JSONObject) result;
    // A missing flag counts as failure, so the cache is left untouched.
    boolean isSuccessful = json.optBoolean("isSuccessful", false);
    if (isSuccessful) {
      // getString throws JSONException if the key is absent, which escapes onSuccess before the
      // completion source is set.
      String appSettingsJsonRawData = json.getString("appSettingsJson");
      SettingsRegistry registry = SettingsRegistry.instance;
      SettingsCache cache = registry.cache.get();
      cache.load();
      synchronized (cache.lock) {
        long lastServiceUpdateTimeMs = registry.clock.now();
        if (appSettingsJsonRawData != null
            && !appSettingsJsonRawData.equals(cache.cachedSettings.json)) {
          cache.cachedSettings = new CachedSettings(appSettingsJsonRawData, lastServiceUpdateTimeMs);
          SharedPreferences.Editor editor = cache.editor;
          if (editor != null) {
            editor.putString("app_settings_json", appSettingsJsonRawData);
            editor.putLong("app_settings_last_update_ms", lastServiceUpdateTimeMs);
            editor.apply();
          }
          cache.notifyListeners();
          for (Runnable listener : cache.listeners) {
            listener.run();
          }
        } else {
          // Same content keeps the existing cached object and only marks when the service last
          // confirmed it.
          cache.cachedSettings.timestamp = lastServiceUpdateTimeMs;
        }
      }
    }
    response.setSuccessful(isSuccessful);
    completionSource.trySetResult(response.getSettings());
    return TaskResults.ofValue(null);
  }
}
