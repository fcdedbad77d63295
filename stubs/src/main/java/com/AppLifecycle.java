// Stand-in for the lifecycle library's Lifecycle: its events.
package com;

public abstract class AppLifecycle {
    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
