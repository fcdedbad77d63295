/*
 * Keeps at most one app-open ad cached and shows it whenever the app process comes to the
 * foreground. The constructor registers for activity callbacks and process lifecycle events.
 * Activity start and resume record currentActivity, and ON_START, forwarded by
 * AppOpenManager_LifecycleAdapter, reaches onStart. onStart shows the cached ad on currentActivity
 * when it is fresh and none is showing, and otherwise calls loadAd. loadAd's callback stores the
 * loaded ad and stamps loadTime, which isAdAvailable uses to treat an ad older than four hours as
 * absent.
 */
package com.alpha.rainyphotovideomaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.AdChecks;
import com.AdClientFactory;
import com.AdClients;
import com.AdExecutors;
import com.AdFlags;
import com.AdLoadError;
import com.AdLoadRequest;
import com.AdLog;
import com.AdManagerProxy;
import com.AdRequestData;
import com.AdRequestParcelFactory;
import com.AdSettings;
import com.AdapterFactory;
import com.AppLifecycle;
import com.AppOpenAdHandle;
import com.AppOpenContentCallback;
import com.AppOpenLoadListener;
import com.BackgroundAppOpenAdLoad;
import com.CreateAppOpenAdTask;
import com.LifecycleEventHandler;
import com.LifecycleListener;
import com.AdLoadSwitches;
import com.ProcessLifecycleProvider;
import com.alpha.rainyphotovideomaker.Utilities.MyApplication;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

import java.util.Date;

public class AppOpenManager implements LifecycleListener, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so one value is shared by every instance; onStart shows nothing while it is true.
     */
    public static boolean isShowingAd = false;
    public AppOpenAdHandle appOpenAd = null;
    public Activity currentActivity;
    public final MyApplication application;
    public AppOpenAdHandle.LoadCallback loadCallback;
    /**
     * Wall-clock milliseconds when appOpenAd was stored; it means something only while appOpenAd
     * is non-null.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleProvider.instance.registry.addObserver(this);
    }

    /**
     * Returns early when a fresh ad is cached, so a usable ad is never replaced. A failed load
     * leaves appOpenAd unchanged, so the next onStart tries again.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAdHandle.LoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        appOpenAd = (AppOpenAdHandle) ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(AdLoadError loadAdError) {
                    }
                };
        AdLoadRequest request = new AdLoadRequest(new AdLoadRequest.Builder());
        Application context = application;
        String adUnitId = context.getString(R.string.admob_app_open);
        AppOpenAdHandle.LoadCallback callback = loadCallback;
        // These checks run before any load work, and the main-thread check expects loadAd on the
        // UI thread.
        AdChecks.checkNotNull(context, "Context cannot be null.");
        AdChecks.checkNotNull(adUnitId, "adUnitId cannot be null.");
        AdChecks.checkNotNull(request, "AdRequest cannot be null.");
        AdChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdFlags.initialize(context);
        // Load on a background thread when both switches allow it
        if (AdLoadSwitches.backgroundLoad.get()) {
            if ((Boolean) AdSettings.instance.flagReader.get(AdFlags.BACKGROUND_LOAD)) {
                AdExecutors.background.execute(new BackgroundAppOpenAdLoad(context, adUnitId, request, 1, callback));
                return;
            }
        }
        // Synchronous path, taken when either switch is off: the ad manager is built here and the
        // load is started through it.
        AdRequestData requestData = request.requestData;
        AdapterFactory adapterFactory = new AdapterFactory();
        AdRequestParcelFactory parcelFactory = AdRequestParcelFactory.instance;
        try {
            zzq adSize = zzq.b();
            AdClientFactory clientFactory = AdClients.instance.clientFactory;
            // If no manager comes back, the block below is skipped, so no load starts and the
            // callback never fires.
            AdManagerProxy adManager = (AdManagerProxy) new CreateAppOpenAdTask(clientFactory, context, adSize, adUnitId, adapterFactory).execute(context, false);
            zzw orientation = new zzw(1);
            if (adManager != null) {
                adManager.setOrientation(orientation);
                adManager.setLoadListener(new AppOpenLoadListener(callback, adUnitId));
                adManager.loadAd(parcelFactory.create(context, requestData));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged; nothing is cached.
            AdLog.logRemoteFailure("#007 Could not call remote method.", e);
        }
    }

    public boolean isAdAvailable() {
        // 4 * 3600000 is 14,400,000 ms, four hours. An ad loaded 3 h 59 min ago counts as
        // available, but one loaded 4 h ago does not.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 4 * 3600000;
    }

    @LifecycleEventHandler(AppLifecycle.Event.ON_START)
    public void onStart() {
        if(!isShowingAd && isAdAvailable()){
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenContentCallback fullScreenContentCallback =
                    new AppOpenContentCallback(this);
            // Shows on whichever activity last started or resumed, then attaches a content
            // callback built with this manager.
            appOpenAd.show(currentActivity);
            appOpenAd.setContentCallback(fullScreenContentCallback);

        }else{
            Log.d("AppOpenManager", "Can not show ad.");
            // Reached for a missing or stale ad and also while an ad is showing; loadAd returns
            // early if a fresh ad is already cached.
            loadAd();
        }

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
     // Kept current on start and resume so onStart has an activity to show on.
     currentActivity=activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity=activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, so no destroyed activity is held; the next start
        // or resume sets it again.
        currentActivity = null;
    }
}
