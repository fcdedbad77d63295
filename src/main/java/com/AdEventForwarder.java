/*
 * Receives ad lifecycle callbacks through many listener interfaces and sends each one on to up to
 * four optional hubs: banner, interstitial, app-event and overlay. Any hub left null is skipped,
 * so any subset can be wired up and events for the rest are dropped. Some events call a hub method
 * directly. Others go to each listener in one of a hub's collections through
 * CommonUtils.forEachListener, with a cast per element. Inside a handler the hubs are called in a
 * fixed order, and that order decides the order listeners see related events.
 */
package com;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzs;

import javax.annotation.Nullable;

public final class AdEventForwarder extends BaseAdListener implements ImpressionListener, AdClickListener,
        LeaveApplicationListener, VideoListener, OverlayListener, AppEventListener, MetadataListener,
        LoadedListener, RewardedVideoListener {

    /**
     * In this class this hub is notified only of clicks and loads; app events themselves go to the
     * banner hub.
     */
    @Nullable
    public AppEventHub appEventListener;

    /**
     * Receives impressions, failures, rewards, info, opens, closes, video progress, clicks and
     * render events.
     */
    @Nullable
    public InterstitialEventHub interstitialListener;

    @Nullable
    public BannerEventHub bannerListener;

    @Nullable
    public OverlayEventHub fullScreenListener;

    /**
     * Built during construction with a reference to this forwarder, at a point where every hub
     * field is still null.
     */
    public final ForwarderBridge eventBridge = new ForwarderBridge(this);

    @Override
    public final void onImpression() {
        // Each handler reads a hub field once into a local, so a hub reassigned between the null
        // check and the call is never dereferenced as null.
        BannerEventHub banner = this.bannerListener;
        if (banner != null) {
            // The lambda casts each listener it is handed, so a collection element of another type
            // makes the cast throw ClassCastException.
            CommonUtils.forEachListener(banner.adListeners, listener -> ((AdStateListener) listener).onImpression());
        }
        InterstitialEventHub interstitial = this.interstitialListener;
        if (interstitial != null) {
            CommonUtils.forEachListener(interstitial.rewardedListeners,
                    listener -> ((RewardedStateListener) listener).onImpression());
        }
    }

    @Override
    public final void onOverlayClosed(int reason) {
        // The close reason is passed through unchanged, and only the overlay hub hears about it.
        OverlayEventHub overlay = this.fullScreenListener;
        if (overlay != null) {
            overlay.onOverlayClosed(reason);
        }
    }

    @Override
    public final void onAdFailed(zze error) {
        // Failures reach the interstitial hub before the banner hub, and the same error object is
        // passed to both.
        InterstitialEventHub interstitial = this.interstitialListener;
        if (interstitial != null) {
            interstitial.onAdFailed(error);
        }
        BannerEventHub banner = this.bannerListener;
        if (banner != null) {
            banner.onAdFailed(error);
        }
    }

    @Override
    public final void onRewarded(RewardData reward, String customData, String userId) {
        InterstitialEventHub interstitial = this.interstitialListener;
        if (interstitial != null) {
            interstitial.onRewarded(reward, customData, userId);
        }
    }

    @Override
    public final void onPaused() {
        OverlayEventHub overlay = this.fullScreenListener;
        if (overlay != null) {
            overlay.onPaused();
        }
    }

    @Override
    public final void onAdInfo(zzs info) {
        BannerEventHub banner = this.bannerListener;
        if (banner != null) {
            // Each hub collection gets its own notifier wrapping the same info object, while the
            // overlay hub takes the info directly.
            CommonUtils.forEachListener(banner.infoListeners, new BannerInfoNotifier(info));
        }
        InterstitialEventHub interstitial = this.interstitialListener;
        if (interstitial != null) {
            CommonUtils.forEachListener(interstitial.infoListeners, new InterstitialInfoNotifier(info));
        }
        OverlayEventHub overlay = this.fullScreenListener;
        if (overlay != null) {
            overlay.onAdInfo(info);
        }
    }

    @Override
    public final void onResumed() {
        OverlayEventHub overlay = this.fullScreenListener;
        if (overlay != null) {
            overlay.onResumed();
        }
    }

    @Override
    public final void onAppEvent(String name, String data) {
        BannerEventHub banner = this.bannerListener;
        if (banner != null) {
            // App events reach only the banner hub; appEventListener is not called here.
            banner.onAppEvent(name, data);
        }
    }

    @Override
    public final void onOverlayHidden() {
        OverlayEventHub overlay = this.fullScreenListener;
        if (overlay != null) {
            overlay.onOverlayHidden();
        }
    }

    @Override
    public final void onAdClosed() {
        BannerEventHub banner = this.bannerListener;
        if (banner != null) {
            CommonUtils.forEachListener(banner.adListeners, listener -> ((AdStateListener) listener).onClosed());
            CommonUtils.forEachListener(banner.appEventListeners,
                    listener -> ((AppEventCallbacks) listener).onClosed());
        }
        InterstitialEventHub interstitial = this.interstitialListener;
        if (interstitial != null) {
            // The interstitial close tracker is told before any interstitial listener, and it must
            // be non-null whenever an interstitial hub is set.
            interstitial.closeTracker.onClosed();
            CommonUtils.forEachListener(interstitial.fullScreenListeners,
                    listener -> ((FullScreenStateListener) listener).onClosed());
            CommonUtils.forEachListener(interstitial.rewardedListeners,
                    listener -> ((RewardedStateListener) listener).onClosed());
        }
    }

    @Override
    public final void onLeftApplication() {
        BannerEventHub banner = this.bannerListener;
        if (banner != null) {
            CommonUtils.forEachListener(banner.adListeners,
                    listener -> ((AdStateListener) listener).onLeftApplication());
        }
    }

    @Override
    public final void onVideoStarted() {
        InterstitialEventHub interstitial = this.interstitialListener;
        if (interstitial != null) {
            // Video start and completion reach only the interstitial hub's rewarded listeners.
            CommonUtils.forEachListener(interstitial.rewardedListeners,
                    listener -> ((RewardedStateListener) listener).onVideoStarted());
        }
    }

    @Override
    public final void onAdOpened() {
        BannerEventHub banner = this.bannerListener;
        if (banner != null) {
            CommonUtils.forEachListener(banner.adListeners, listener -> ((AdStateListener) listener).onOpened());
            // App-event listeners get onOpened and then onShown in two separate passes, so every
            // listener sees opened before any sees shown.
            CommonUtils.forEachListener(banner.appEventListeners,
                    listener -> ((AppEventCallbacks) listener).onOpened());
            CommonUtils.forEachListener(banner.appEventListeners,
                    listener -> ((AppEventCallbacks) listener).onShown());
        }
        InterstitialEventHub interstitial = this.interstitialListener;
        if (interstitial != null) {
            // All full-screen listeners receive onOpened, then the rewarded listeners are opened,
            // and only then do full-screen listeners receive onShown.
            CommonUtils.forEachListener(interstitial.fullScreenListeners,
                    listener -> ((FullScreenStateListener) listener).onOpened());
            CommonUtils.forEachListener(interstitial.rewardedListeners,
                    listener -> ((RewardedStateListener) listener).onOpened());
            CommonUtils.forEachListener(interstitial.fullScreenListeners,
                    listener -> ((FullScreenStateListener) listener).onShown());
        }
    }

    /**
     * Overlay stop is accepted but forwarded to no hub; overlay start below is handled the same
     * way.
     */
    @Override
    public final void onOverlayStopped() {
    }

    @Override
    public final void onAdClicked() {
        BannerEventHub banner = this.bannerListener;
        if (banner != null) {
            // A click reaches every hub that is set, in the order banner, app events,
            // interstitial, overlay.
            banner.onAdClicked();
        }
        AppEventHub appEvents = this.appEventListener;
        if (appEvents != null) {
            appEvents.onAdClicked();
        }
        InterstitialEventHub interstitial = this.interstitialListener;
        if (interstitial != null) {
            interstitial.onAdClicked();
        }
        OverlayEventHub overlay = this.fullScreenListener;
        if (overlay != null) {
            overlay.onAdClicked();
        }
    }

    @Override
    public final void onOverlayShown() {
        OverlayEventHub overlay = this.fullScreenListener;
        if (overlay != null) {
            overlay.onOverlayShown();
        }
    }

    @Override
    public final void onVideoCompleted() {
        InterstitialEventHub interstitial = this.interstitialListener;
        if (interstitial != null) {
            CommonUtils.forEachListener(interstitial.rewardedListeners,
                    listener -> ((RewardedStateListener) listener).onVideoCompleted());
        }
    }

    /**
     * Runs action on target only when target is non-null; target is typed Object, so each lambda
     * casts it back to its hub type.
     */
    public static void ifPresent(Object target, TargetAction action) {
        if (target != null) {
            action.apply(target);
        }
    }

    @Override
    public final void onAdLoaded() {
        // Loads reach only the banner and app-event hubs, through ifPresent, which takes each
        // field's current value as its argument.
        ifPresent(bannerListener, target -> ((BannerEventHub) target).onAdLoaded());
        ifPresent(appEventListener, target -> ((AppEventHub) target).onAdLoaded());
    }

    @Override
    public final void onOverlayStarted() {
    }

    @Override
    public final void onRendered() {
        ifPresent(interstitialListener, target -> ((InterstitialEventHub) target).onRendered());
    }
}
