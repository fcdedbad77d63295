// Stand-in for the ad SDK's wrapper of an ad listener.
package com;

public class AdListenerAdapter {
    public interface Listener {
        void onAdFailedToLoad(AdLoadError error);
    }

    public final Listener listener;

    public AdListenerAdapter(Listener listener) {
        this.listener = listener;
    }
}
