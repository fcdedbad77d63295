// Stand-in for the ad SDK's app-event listener.
package com;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
