/*
 * Puts a loaded native ad into the share screen's template view and makes the template visible.
 */
package com;

import android.view.View;

import com.alpha.rainyphotovideomaker.Native.TemplateView;
import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.ui.ShareActivity;

/**
 * Puts the loaded native ad into the share screen's template and shows it.
 */
public class ShareNativeAdListener implements NativeAdListenerAdapter.Listener {
    public final ShareActivity activity;

    public ShareNativeAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAdContent nativeAd) {
        TemplateView template = activity.findViewById(R.id.my_template);
        // The ad is set before the template is made visible, so the template does not appear blank
        // in between.
        template.setNativeAd(nativeAd);
        template.setVisibility(View.VISIBLE);
    }
}
