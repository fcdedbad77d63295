/*
 * Handles ad messages by their action entry. grant reports a reward, video_start and
 * video_complete report playback, and any other or missing action is ignored.
 */
package com;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzccc;

import java.util.Map;

public final class RewardGrantHandler implements GmsgHandler {
    public final RewardListener rewardListener;

    public RewardGrantHandler(RewardListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public final void onGmsg(Object obj, Map map) {
        String action = (String) map.get("action");
        // A missing or non-numeric amount, or an empty type, still calls onRewarded but with a
        // null reward; a bad or missing amount is also logged.
        if ("grant".equals(action)) {
            zzccc reward = null;
            try {
                int amount = Integer.parseInt((String) map.get("amount"));
                String type = (String) map.get("type");
                if (!TextUtils.isEmpty(type)) {
                    reward = new zzccc(type, amount);
                }
            } catch (NumberFormatException e) {
                AdLog.log("Unable to parse reward amount.", e);
            }
            this.rewardListener.onRewarded(reward);
            return;
        }
        if ("video_start".equals(action)) {
            this.rewardListener.onVideoStarted();
        } else if ("video_complete".equals(action)) {
            this.rewardListener.onVideoCompleted();
        }
    }
}
