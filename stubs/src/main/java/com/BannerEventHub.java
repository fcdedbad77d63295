// Stand-in for the ad SDK's banner event hub: its listener sets, and each event passed on to them.
package com;

import com.google.android.gms.ads.internal.client.zze;

import java.util.LinkedHashSet;
import java.util.Set;

public class BannerEventHub {
    public final Set<AdStateListener> adListeners = new LinkedHashSet<>();
    public final Set<AppEventCallbacks> appEventListeners = new LinkedHashSet<>();
    public final Set<MetadataListener> infoListeners = new LinkedHashSet<>();

    public void onAdFailed(zze error) {
        CommonUtils.forEachListener(adListeners, listener -> ((AdStateListener) listener).onFailed(error));
    }

    public void onAppEvent(String name, String data) {
        CommonUtils.forEachListener(appEventListeners, listener -> ((AppEventCallbacks) listener).onAppEvent(name, data));
    }

    public void onAdClicked() {
        CommonUtils.forEachListener(adListeners, listener -> ((AdStateListener) listener).onClicked());
    }

    public void onAdLoaded() {
        CommonUtils.forEachListener(adListeners, listener -> ((AdStateListener) listener).onLoaded());
    }
}
