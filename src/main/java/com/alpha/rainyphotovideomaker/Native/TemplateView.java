/*
 * Hosts a native ad template. The constructor inflates a layout taken from the first styleable
 * attribute, defaulting to the medium template, and onFinishInflate looks up its child views.
 * setStyles paints the main background color onto the background and text views. setNativeAd reads
 * each asset from the ad's delegate, turning any RemoteException into a logged null. It then
 * fills, shows or hides the views, registers them on nativeAdView and passes the ad on last. The
 * view fields stay null until onFinishInflate runs, so both setters rely on it having run.
 */
package com.alpha.rainyphotovideomaker.Native;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alpha.rainyphotovideomaker.R;
import com.AdLog;
import com.ColorDrawableHolder;
import com.NativeAdContent;
import com.NativeAdContentImpl;
import com.NativeAdImage;
import com.StyleableAttrs;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class TemplateView extends FrameLayout {
    public int layoutId;
    public Button ctaView;
    public ImageView iconView;
    public NativeAdView nativeAdView;
    public ConstraintLayout backgroundView;
    public TextView primaryView;
    public TextView secondaryView;
    public TextView bodyView;
    public MediaView mediaView;
    public RatingBar ratingBar;
    public ColorDrawableHolder styles;


    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableAttrs.templateView,
                0, 0
        );
        // recycle sits in finally so the TypedArray is returned even if reading the attribute
        // throws.
        try {
            layoutId = attributes.getResourceId(0, R.layout.gnt_medium_template_view);
        } finally {
            attributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Children are added to this view; layoutId also decides what getTemplateTypeName reports.
        inflater.inflate(layoutId, this);
    }



    /**
     * With a null mainBackgroundColor, only the holder is stored and a redraw is requested.
     */
    public void setStyles(ColorDrawableHolder styles) {
        this.styles = styles;
        ColorDrawable mainBackground = styles.mainBackgroundColor;
        if (mainBackground != null) {
            // backgroundView is not null-checked, unlike the text views, so the layout has to
            // contain the background id.
            backgroundView.setBackground(mainBackground);
        }

        if (primaryView != null && mainBackground != null) {
            primaryView.setBackground(mainBackground);
        }

        if (secondaryView != null && mainBackground != null) {
            secondaryView.setBackground(mainBackground);
        }

        if (bodyView != null && mainBackground != null) {
            bodyView.setBackground(mainBackground);
        }

        // Redraw and relayout so the new backgrounds show at once.
        invalidate();
        requestLayout();
    }
    public void setNativeAd(NativeAdContent nativeAd) {
        String secondaryText = "";
        // The ad has to be a NativeAdContentImpl; any other type throws ClassCastException here.
        NativeAdContentImpl ad = (NativeAdContentImpl) nativeAd;
        String store;
        try {
            store = ad.delegate.getStore();
        } catch (RemoteException e) {
            AdLog.logException("", e);
            store = null;
        }
        String advertiser;
        try {
            advertiser = ad.delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.logException("", e);
            advertiser = null;
        }
        String headline;
        try {
            headline = ad.delegate.getHeadline();
        } catch (RemoteException e) {
            AdLog.logException("", e);
            headline = null;
        }
        String body;
        try {
            body = ad.delegate.getBody();
        } catch (RemoteException e) {
            AdLog.logException("", e);
            body = null;
        }
        String cta;
        try {
            cta = ad.delegate.getCallToAction();
        } catch (RemoteException e) {
            AdLog.logException("", e);
            cta = null;
        }
        Double starRating;
        try {
            double rating = ad.delegate.getStarRating();
            // -1 means the ad has no rating
            if (rating != -1.0) {
                starRating = rating;
            } else {
                starRating = null;
            }
        } catch (RemoteException e) {
            AdLog.logException("", e);
            starRating = null;
        }
        // A null icon hides iconView below.
        NativeAdImage icon = ad.icon;
        nativeAdView.setCallToActionView(ctaView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);
        secondaryView.setVisibility(View.VISIBLE);

        // Store and advertiser are read again for the choice below, while the text shown comes
        // from the first reads.
        String storeName;
        try {
            storeName = ad.delegate.getStore();
        } catch (RemoteException e) {
            AdLog.logException("", e);
            storeName = null;
        }
        String advertiserName = null;
        try {
            advertiserName = ad.delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.logException("", e);
        }
        // The store is shown only when the ad has no advertiser
        if (!TextUtils.isEmpty(storeName) && TextUtils.isEmpty(advertiserName)) {
            nativeAdView.setStoreView(secondaryView);
            secondaryText = store;
        } else if (!TextUtils.isEmpty(advertiser)) {
            // With a store and no advertiser, the store wins; if both are set, the advertiser
            // wins; with neither, secondaryText stays empty.
            nativeAdView.setAdvertiserView(secondaryView);
            secondaryText = advertiser;
        }

        primaryView.setText(headline);
        ctaView.setText(cta);

        // A rating above zero replaces the secondary line with the read-only rating bar; a null or
        // zero rating shows the text line and hides the bar.
        if (starRating != null && starRating > 0) {
            secondaryView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {
            secondaryView.setText(secondaryText);
            secondaryView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        }

        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon.drawable);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Only bodyView is null-checked, so a layout without a body id still binds.
        if (bodyView != null) {
            bodyView.setText(body);
            nativeAdView.setBodyView(bodyView);
        }
        // Handed over after every asset view is registered on nativeAdView.
        nativeAdView.setNativeAd(nativeAd);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Any layout other than the two known templates gives an empty name.
     */
    public String getTemplateTypeName() {
        if (layoutId == R.layout.gnt_medium_template_view) {
            return "medium_template";
        } else if (layoutId == R.layout.gnt_small_template_view) {
            return "small_template";
        }
        return "";
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        secondaryView = findViewById(R.id.secondary);
        bodyView = findViewById(R.id.body);

        ratingBar = findViewById(R.id.rating_bar);
        // Disabled so the bar only displays the rating and ignores touch.
        ratingBar.setEnabled(false);

        ctaView = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
        backgroundView = findViewById(R.id.background);
    }
}
