/*
 * Handles interstitial and banner ad loading, plus a tooltip helper, behind a lazily created
 * singleton. loadInterstitial stores an ad in interstitialAd and showInterstitial displays it. On
 * dismissal, InterstitialLoadCallback clears the ad, runs the caller's AdCallback and schedules a
 * reload, so loadInterstitial must succeed once before the first real show. createBannerAd builds,
 * sizes and loads a banner into a given layout and toggles two views on the outcome. showTooltip
 * places a TooltipView over the activity's content view.
 */
package com;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.rainyphotovideomaker.R;

import java.util.Objects;

public class AdManager {

    /**
     * Holds the loaded interstitial. It is null until a load succeeds and again after dismissal,
     * and while null showInterstitial goes straight to the callback.
     */
    public InterstitialHandle interstitialAd;

    public static AdManager instance;

    public interface AdCallback {
        void onAdClosed();
    }

    /**
     * The caller waiting on the current show; it is cleared once it has been invoked or when the
     * show fails.
     */
    public AdCallback callback;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Only a successful load writes interstitialAd, so a failed load keeps whatever was stored
     * before.
     */
    public void loadInterstitial(Activity context) {
        InterstitialHandle.load(context, context.getResources().getString(R.string.admob_interestial_ads),
                new AdLoadRequest(new AdLoadRequest.Builder()), new InterstitialLoadListener() {
                    @Override
                    public void onLoaded(Object o) {
                        interstitialAd = (InterstitialHandle) o;
                    }
                });
    }

    public static AdBannerHelper createBannerAd(final Activity context,
                                                final View layoutLoading,
                                                final View expandView,
                                                final LinearLayout layoutBanner) {
        AdBannerHelper mAdView = new AdBannerHelper(context);
        mAdView.setAdUnitId(context.getString(R.string.admob_banner_ads));
        // Clearing the container first means repeated calls replace the previous banner instead of
        // stacking banners.
        layoutBanner.removeAllViews();
        layoutBanner.addView(mAdView);
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Uses the container's width once it has been laid out, and falls back to the full display
        // width while the container still reports 0.
        float adWidthPixels = layoutBanner.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp: a 1080 px wide screen at density 3.0 gives an adWidth of 360.
        int adWidth = (int)(adWidthPixels / density);
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Screen height in dp. It becomes -1 when resources, metrics or configuration are
            // missing, and that value selects BannerSize.INVALID.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        BannerSize adSize;
        if (screenHeight == -1) {
            adSize = BannerSize.INVALID;
        } else {
            // Adaptive banner height, capped at 15% of the screen height and at least 50.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int targetHeight;
            // Worked case: adWidth 360 and screenHeight 640 give maxHeight min(90, 96) = 90,
            // targetHeight round(360 / 320 * 50) = 56, and a final height of max(min(56, 90), 50)
            // = 56.
            if (adWidth > 655) {
                targetHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                targetHeight = 81;
            } else if (adWidth > 526) {
                targetHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                targetHeight = 68;
            } else {
                targetHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            adSize = new BannerSize(adWidth, Math.max(Math.min(targetHeight, maxHeight), 50));
        }
        adSize.adaptive = true;
        mAdView.setAdSize(adSize);
        AdLoadRequest adRequest = new AdLoadRequest(new AdLoadRequest.Builder());
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new BannerEventListener() {
            @Override
            public void onLoaded() {
                // The UI updates are wrapped so an exception from either view is printed rather
                // than propagated to the ad SDK.
                try {
                    expandView.setVisibility(View.VISIBLE);
                    layoutLoading.setVisibility(View.GONE);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailedToLoad(AdLoadError error) {
                try {
                    expandView.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.GONE);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        return mAdView;
    }

    public void showInterstitial(Activity context, AdCallback callback) {
        this.callback = callback;
        // With no ready ad the callback runs at once, so callers carry on as if the ad had closed.
        if (interstitialAd != null) {
            interstitialAd.show(context);
            // The content callback clears the ad, fires the stored callback and schedules the
            // reload.
            interstitialAd.setContentCallback(new InterstitialLoadCallback(this, context));
        } else {
            callback.onAdClosed();
            this.callback = null;
        }
    }

    public static Bitmap bitmap;

    public static String adUnitKey;

    public static boolean adsLoaded;

    public static void showTooltip(
            Activity context,
            View anchorView,
            int msgId,
            int position,
            boolean isAutoHide,
            int alignment,
            boolean isChangeCoordinates,
            int targetViewWidth,
            int targetViewHeight,
            int hideDelay) {

        ViewGroup customView = (ViewGroup) context
                .getLayoutInflater()
                .inflate(R.layout.tooltip_view, null);
        TextView textView = (TextView) customView.getChildAt(0);
        textView.setText(msgId);
        // The text view is sized from the explicit targetViewWidth and targetViewHeight arguments.
        textView.setLayoutParams(new FrameLayout.LayoutParams(targetViewWidth, targetViewHeight));

        int padding = context.getResources().getDimensionPixelSize(R.dimen.tip_dimen);

        TooltipView.Builder builder = new TooltipView.Builder(context);
        builder.anchorView = anchorView;
        builder.position = position;
        // Alignment and isChangeCoordinates go to the animation along with a fixed duration
        // argument of 500.
        builder.animation = new TooltipAnimation(alignment, 500, isChangeCoordinates);
        builder.autoPosition = true;
        builder.autoHide = isAutoHide;
        builder.hideDelay = hideDelay;
        builder.contentView = customView;
        builder.tip = new TooltipView.Tip(padding, padding, context.getResources()
                .getColor(R.color.colorAccent));
        builder.rootView = context.findViewById(android.R.id.content);
        builder.debug = true;
        // Each check throws NullPointerException with its message before the tooltip is built or
        // added.
        Objects.requireNonNull(builder.anchorView, "anchor view is null");
        Objects.requireNonNull(builder.rootView, "Root view is null");
        Objects.requireNonNull(builder.contentView, "content view is null");
        builder.tooltipView = new TooltipView(builder, null);

        int[] tooltipLocation = new int[2];
        builder.anchorView.getLocationInWindow(tooltipLocation);
        if (builder.debug) {
            Log.d("Tooltip", "anchor location before adding: " + tooltipLocation[0] + ", " + tooltipLocation[1]);
        }
        // The anchor location is read before and after the tooltip is added, and both readings are
        // logged because debug is set to true above.
        builder.rootView.addView(builder.tooltipView, new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        builder.anchorView.getLocationInWindow(tooltipLocation);

        if (builder.debug) {
            Log.i("Tooltip", "anchor location after adding: " + tooltipLocation[0] + ", " + tooltipLocation[1]);
        }

        // A hideDelay of zero or less posts no timed hide.
        if (builder.hideDelay > 0) {
            builder.handler.postDelayed(builder.hideRunnable, builder.hideDelay);
        }
    }
}
