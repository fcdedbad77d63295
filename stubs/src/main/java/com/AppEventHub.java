// Stand-in for the ad SDK's app-event hub: its listeners, and each event passed on to them.
package com;

import java.util.LinkedHashSet;
import java.util.Set;

public class AppEventHub {
    public final Set<AppEventCallbacks> listeners = new LinkedHashSet<>();

    public void onAdClicked() {
        CommonUtils.forEachListener(listeners, listener -> ((AppEventCallbacks) listener).onClicked());
    }

    public void onAdLoaded() {
        CommonUtils.forEachListener(listeners, listener -> ((AppEventCallbacks) listener).onLoaded());
    }
}
