// Stand-in for the ad SDK's native ad view: a plain FrameLayout that records its asset views and ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.NativeAdContent;

public class NativeAdView extends FrameLayout {
    public View callToActionView, headlineView, storeView, advertiserView, starRatingView, bodyView;
    public MediaView mediaView;
    public NativeAdContent nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These setters only store the view, unlike the SDK's view, which registers asset views with
     * the ad.
     */
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setHeadlineView(View view) { headlineView = view; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public void setStoreView(View view) { storeView = view; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public void setBodyView(View view) { bodyView = view; }
    public void setNativeAd(NativeAdContent ad) { nativeAd = ad; }
}
