// Stand-in for the ad SDK's app-event callbacks; every event is a no-op unless overridden.
package com;

public interface AppEventCallbacks {
    default void onOpened() {
    }

    default void onShown() {
    }

    default void onClosed() {
    }

    default void onAppEvent(String name, String data) {
    }

    default void onClicked() {
    }

    default void onLoaded() {
    }
}
