// Stand-in for the lifecycle library's process lifecycle owner: ON_START when the first activity starts after none was started, once the app's own callbacks have seen it.
package com;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleProvider implements LifecycleSource {
    public static final ProcessLifecycleProvider instance = new ProcessLifecycleProvider();
    public final Registry registry = new Registry();
    public int startedActivities;
    public boolean startPending;

    /**
     * Follows the activities of the application's process; a new process has no observers yet.
     */
    public void attach(Application application) {
        startedActivities = 0;
        startPending = false;
        registry.observers.clear();
        registry.adapters.clear();
        // Only ON_START is ever dispatched; the library's process owner also sends ON_CREATE,
        // ON_RESUME, ON_PAUSE and ON_STOP.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    startPending = true;
                }
            }

            // ON_START follows every app callback's onActivityStarted, as the library's does;
            // below API 29, which has no post-started callback, it follows on resume.
            @Override
            public void onActivityPostStarted(Activity activity) {
                dispatchPendingStart();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                dispatchPendingStart();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    void dispatchPendingStart() {
        if (startPending) {
            startPending = false;
            registry.dispatch(AppLifecycle.Event.ON_START);
        }
    }

    public class Registry {
        public final List<LifecycleListener> observers = new ArrayList<>();
        public final List<LifecycleAdapter> adapters = new ArrayList<>();

        /**
         * Joins the observer through its generated adapter, the class named after it with
         * "_LifecycleAdapter".
         */
        public void addObserver(LifecycleListener observer) {
            // Unlike the library's registry, a repeated observer is added again, one with no
            // generated adapter throws instead of falling back to reflection, and a late observer
            // gets no catch-up events.
            try {
                Class<?> type = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
                adapters.add((LifecycleAdapter) type.getConstructor(observer.getClass()).newInstance(observer));
                observers.add(observer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no lifecycle adapter for " + observer.getClass(), e);
            }
        }

        public void dispatch(AppLifecycle.Event event) {
            for (LifecycleAdapter adapter : new ArrayList<>(adapters)) {
                MethodCallTracker tracker = new MethodCallTracker();
                adapter.callMethods(ProcessLifecycleProvider.this, event, false, tracker);
                adapter.callMethods(ProcessLifecycleProvider.this, event, true, tracker);
            }
        }
    }
}
