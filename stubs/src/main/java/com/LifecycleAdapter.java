// Stand-in for the lifecycle library's generated-adapter type: routes events to an observer's handlers.
package com;

public interface LifecycleAdapter {
    void callMethods(LifecycleSource source, AppLifecycle.Event event, boolean onAny, MethodCallTracker logger);
}
