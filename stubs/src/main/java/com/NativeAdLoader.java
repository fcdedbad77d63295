// Stand-in for the ad SDK's native ad loader: a context, a delegate that loads, a request factory.
package com;

import android.content.Context;
import android.os.RemoteException;

public class NativeAdLoader {
    public interface Delegate {
        void loadAd(AdRequestData request) throws RemoteException;
    }

    public final Context context;
    public final Delegate delegate;
    public final AdRequestParcelFactory requestFactory;

    public NativeAdLoader(Context context, Delegate delegate, AdRequestParcelFactory requestFactory) {
        this.context = context;
        this.delegate = delegate;
        this.requestFactory = requestFactory;
    }
}
