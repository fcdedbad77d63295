/*
 * When the ad fails to load, hides the share screen's template view so that no empty ad space is
 * left on the screen.
 */
package com;

import android.view.View;

import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.ui.ShareActivity;

/**
 * Hides the share screen's ad template when no ad loads.
 */
public class ShareAdListener implements AdListenerAdapter.Listener {
    public final ShareActivity activity;

    public ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        activity.findViewById(R.id.my_template).setVisibility(View.GONE);
    }
}
