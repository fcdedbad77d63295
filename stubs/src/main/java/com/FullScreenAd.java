// Stand-in for the ad SDK's full-screen ads: a plain dialog, a solid colour with "Ad" and "Close"; closing it reports the dismissal.
package com;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FullScreenAd {
    public final String adUnitId;
    public ContentCallback contentCallback;
    public Dialog dialog;

    public FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            MainThread.handler.post(() -> {
                if (contentCallback != null) {
                    contentCallback.onAdFailedToShow(new AdFailure(0, "No activity to show over"));
                }
            });
            return;
        }
        // Each call builds and shows a new dialog, even after a dismissal; the SDK's full-screen
        // ads show once and report a reuse error on later calls.
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.rgb(255, 193, 7));
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextSize(48);
        label.setTextColor(Color.BLACK);
        Button close = new Button(activity);
        close.setText("Close");
        page.addView(label);
        page.addView(close);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(page);
        dialog.setCancelable(false);
        close.setOnClickListener(v -> {
            dialog.dismiss();
            if (contentCallback != null) {
                contentCallback.onAdDismissed();
            }
        });
        dialog.show();
        // The callback is often set right after show, so the showing is reported on the next turn.
        MainThread.handler.post(() -> {
            if (contentCallback != null) {
                contentCallback.onAdShowed();
            }
        });
    }
}
