// Stand-in for the ad SDK's native ad: its assets come from a delegate whose getters may fail.
package com;

import android.os.RemoteException;

public class NativeAdContentImpl extends NativeAdContent {
    public interface Delegate {
        String getHeadline() throws RemoteException;
        String getBody() throws RemoteException;
        String getCallToAction() throws RemoteException;
        String getAdvertiser() throws RemoteException;
        String getStore() throws RemoteException;
        double getStarRating() throws RemoteException;
    }

    public final Delegate delegate;
    public final NativeAdImage icon;

    public NativeAdContentImpl(Delegate delegate, NativeAdImage icon) {
        this.delegate = delegate;
        this.icon = icon;
    }
}
