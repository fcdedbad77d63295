// Stand-in for the ad SDK's banner view: a plain view showing "Ad" at its size; a load answers on the next main-looper turn.
package com;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdBannerHelper extends TextView {
    public String adUnitId;
    public BannerSize adSize;
    public BannerEventListener adListener;

    public AdBannerHelper(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(BannerEventListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        // The listener is often set right after loadAd, so it is read when the answer comes.
        MainThread.answerLoad(adUnitId, () -> {
            if (adListener != null) {
                adListener.onLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onFailedToLoad(error);
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
