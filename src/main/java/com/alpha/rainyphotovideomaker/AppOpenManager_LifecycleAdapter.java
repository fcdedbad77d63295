/*
 * Forwards lifecycle dispatches to AppOpenManager: only ON_START calls onStart, and any-event
 * passes are ignored.
 */
package com.alpha.rainyphotovideomaker;

import com.AppLifecycle;
import com.LifecycleAdapter;
import com.LifecycleSource;
import com.MethodCallTracker;

public class AppOpenManager_LifecycleAdapter implements LifecycleAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager=appOpenManager;
    }

    @Override
    public void callMethods(LifecycleSource source, AppLifecycle.Event event, boolean onAny,
                MethodCallTracker logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == AppLifecycle.Event.ON_START) {
            if (hasLogger) {
                // Call onStart only once per dispatch
                Integer mask = logger.calledMethods.get("onStart");
                // With a tracker, bit 1 marks onStart as called. A null mask reads as 0 and is set
                // to 1 before the call, so a second ON_START in the same dispatch sees 1 and
                // returns.
                int calls = mask != null ? mask : 0;
                boolean alreadyCalled = (calls & 1) != 0;
                logger.calledMethods.put("onStart", calls | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
