// Stand-in for the ad SDK's overlay event hub: its listener sets, and each event passed on to them.
package com;

import com.google.android.gms.ads.internal.client.zzs;

import java.util.LinkedHashSet;
import java.util.Set;

public class OverlayEventHub {
    public final Set<OverlayListener> listeners = new LinkedHashSet<>();
    public final Set<MetadataListener> infoListeners = new LinkedHashSet<>();
    public final Set<AdClickListener> clickListeners = new LinkedHashSet<>();

    public void onOverlayClosed(int reason) {
        CommonUtils.forEachListener(listeners, listener -> ((OverlayListener) listener).onOverlayClosed(reason));
    }

    public void onOverlayShown() {
        CommonUtils.forEachListener(listeners, listener -> ((OverlayListener) listener).onOverlayShown());
    }

    public void onOverlayHidden() {
        CommonUtils.forEachListener(listeners, listener -> ((OverlayListener) listener).onOverlayHidden());
    }

    public void onPaused() {
        CommonUtils.forEachListener(listeners, listener -> ((OverlayListener) listener).onPaused());
    }

    public void onResumed() {
        CommonUtils.forEachListener(listeners, listener -> ((OverlayListener) listener).onResumed());
    }

    public void onAdInfo(zzs info) {
        CommonUtils.forEachListener(infoListeners, listener -> ((MetadataListener) listener).onAdInfo(info));
    }

    public void onAdClicked() {
        CommonUtils.forEachListener(clickListeners, listener -> ((AdClickListener) listener).onAdClicked());
    }
}
