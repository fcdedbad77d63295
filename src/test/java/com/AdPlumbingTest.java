/*
 * Checks the ad event plumbing: one forwarder fanning events out to hubs and their listeners in a
 * fixed order, the reward message handler, the error-code and bundle writers, and the parcel
 * creators, including a hand-built layout of size-prefixed fields. Recorders log every event into
 * one shared list.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.internal.ads.zzacr;
import com.google.android.gms.internal.ads.zzadc;
import com.google.android.gms.internal.ads.zzccc;
import com.google.android.gms.signin.internal.zai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlumbingTest {
    /**
     * Shared by every Recorder; each phase of a test checks it and then clears it.
     */
    final List<String> log = new ArrayList<>();

    /** A listener of every kind that writes each event it hears, with its name, into the log. */
    class Recorder implements AdStateListener, AppEventCallbacks, RewardedStateListener, FullScreenStateListener, MetadataListener {
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        public void onImpression() { log.add(name + ".impression"); }
        public void onOpened() { log.add(name + ".opened"); }
        public void onShown() { log.add(name + ".shown"); }
        public void onClosed() { log.add(name + ".closed"); }
        public void onClicked() { log.add(name + ".clicked"); }
        public void onLoaded() { log.add(name + ".loaded"); }
        /**
         * The error code is appended, so a code-3 failure logs as "full.failed3".
         */
        public void onFailed(zze error) { log.add(name + ".failed" + error.code); }
        public void onAdInfo(zzs info) { log.add(name + ".info"); }
    }

    @Test
    public void forwarderFansEventsOutInOrder() {
        AdEventForwarder forwarder = new AdEventForwarder();
        // Events while no targets are set; passing shows these calls don't throw.
        forwarder.onAdOpened();
        forwarder.onAdClosed();
        forwarder.onAdClicked();
        forwarder.onAdInfo(new zzs("r"));

        BannerEventHub banner = new BannerEventHub();
        banner.adListeners.add(new Recorder("ad"));
        banner.appEventListeners.add(new Recorder("app"));
        banner.infoListeners.add(new Recorder("bannerInfo"));
        InterstitialEventHub interstitial = new InterstitialEventHub();
        interstitial.fullScreenListeners.add(new Recorder("full"));
        interstitial.rewardedListeners.add(new Recorder("reward"));
        interstitial.infoListeners.add(new Recorder("interInfo"));
        interstitial.closeTracker = new Recorder("tracker");
        OverlayEventHub overlay = new OverlayEventHub();
        overlay.infoListeners.add(new Recorder("overlayInfo"));
        AppEventHub appEvents = new AppEventHub();
        appEvents.listeners.add(new Recorder("events"));
        forwarder.bannerListener = banner;
        forwarder.interstitialListener = interstitial;
        forwarder.fullScreenListener = overlay;
        forwarder.appEventListener = appEvents;

        forwarder.onAdOpened();
        // Opened reaches the banner's ad listeners, then its app listeners as opened and shown,
        // then the interstitial's listeners, then full-screen shown; the other hubs hear nothing.
        assertEquals(List.of("ad.opened", "app.opened", "app.shown", "full.opened", "reward.opened", "full.shown"), log);
        log.clear();
        forwarder.onAdClosed();
        // On close the interstitial's close tracker is told before its full-screen and rewarded
        // listeners.
        assertEquals(List.of("ad.closed", "app.closed", "tracker.closed", "full.closed", "reward.closed"), log);
        log.clear();
        forwarder.onImpression();
        forwarder.onAdInfo(new zzs("r"));
        forwarder.onAdFailed(new zze(3, "no fill"));
        forwarder.onAdLoaded();
        // Impressions reach the banner ad and rewarded listeners only, ad info reaches the banner,
        // interstitial and overlay info lists in that order, a failure reaches the interstitial
        // before the banner, and loaded reaches the banner and the app-event hub.
        assertEquals(List.of("ad.impression", "reward.impression", "bannerInfo.info", "interInfo.info", "overlayInfo.info",
                "full.failed3", "ad.failed3", "ad.loaded", "events.loaded"), log);
        log.clear();
        forwarder.onAdClicked();
        // Clicks reach the banner ad listener, the app-event hub, then the interstitial's
        // full-screen listener.
        assertEquals(List.of("ad.clicked", "events.clicked", "full.clicked"), log);
    }

    @Test
    public void rewardMessagesReachTheListener() {
        List<Object> heard = new ArrayList<>();
        RewardGrantHandler handler = new RewardGrantHandler(new RewardListener() {
            public void onRewarded(zzccc reward) { heard.add(reward == null ? "none" : reward.type + reward.amount); }
            public void onVideoStarted() { heard.add("start"); }
            public void onVideoCompleted() { heard.add("complete"); }
        });
        // Only a grant with a numeric amount and a non-empty type carries a reward ("coins5"); a
        // bad amount or empty type still calls onRewarded, with null, and an unknown action calls
        // nothing.
        String[][] messages = {{"grant", "5", "coins"}, {"grant", "many", "coins"}, {"grant", "5", ""},
                {"video_start", null, null}, {"video_complete", null, null}, {"other", "5", "coins"}};
        for (String[] m : messages) {
            Map<String, String> params = new HashMap<>();
            params.put("action", m[0]);
            params.put("amount", m[1]);
            params.put("type", m[2]);
            handler.onGmsg(null, params);
        }
        assertEquals(List.of("coins5", "none", "none", "start", "complete"), heard);
    }

    @Test
    public void errorCodesAndBundleKeys() throws Exception {
        // Each row is an input code and the code toCode must return; both 0 and 3 give 0.
        int[][] table = {{2, 10}, {5, 11}, {29, 12}, {42, 16}, {22, 1 << 30}, {23, 15}, {0, 0}, {3, 0}};
        for (int[] row : table) {
            assertEquals(row[1], new ErrorCodeMapper(row[0]).toCode());
        }
        Bundle bundle = new Bundle();
        new StringBundleWriter("hi").writeTo(bundle);
        // Both writers add to one bundle; a null second JSON object leaves its key out rather than
        // storing null.
        new JsonBundleWriter(new JSONObject("{\"a\":1}"), null).writeTo(bundle);
        assertEquals("hi", bundle.getString("ms"));
        assertEquals("{\"a\":1}", bundle.getString("fwd_cld"));
        assertFalse(bundle.containsKey("fwd_common_cld"));
    }

    /** Starts a field (or, with id 0x4F45, an object) whose size is filled in by end(). */
    static int begin(Parcel p, int id) {
        // Inline headers put the size in the upper 16 bits, as in (4 << 16) | 1 below; all ones
        // there moves the size into the next int, the placeholder end() patches.
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    static void end(Parcel p, int start) {
        int now = p.dataPosition();
        // Example: begin at position 0 returns 8; after one int, now is 12 and 4 is written over
        // the placeholder at 4, then the position returns to 12.
        p.setDataPosition(start - 4);
        p.writeInt(now - start);
        p.setDataPosition(now);
    }

    @Test
    public void signInResponseIsReadFromTheSafeParcelLayout() {
        Parcel p = Parcel.obtain();
        int object = begin(p, CommonUtils.OBJECT_HEADER);
        p.writeInt((4 << 16) | 1);
        p.writeInt(7);
        // Field 9 with an 8-byte long; the creator must skip it by its size to reach field 2.
        p.writeInt((8 << 16) | 9);
        p.writeLong(-1);
        int field = begin(p, 2);
        // Field 2's payload is a whole zat written by its own writeToParcel, and comes back as
        // response with value 42.
        new zat(42).writeToParcel(p, 0);
        end(p, field);
        end(p, object);
        p.setDataPosition(0);
        zai response = (zai) new SignInResponseCreator().createFromParcel(p);
        assertEquals(7, response.value);
        assertEquals(42, response.response.value);

        Parcel empty = Parcel.obtain();
        end(empty, begin(empty, CommonUtils.OBJECT_HEADER));
        empty.setDataPosition(0);
        assertNull(((zai) new SignInResponseCreator().createFromParcel(empty)).response);

        // A null payload is a field header of size 0; the next field is read as itself.
        Parcel nullField = Parcel.obtain();
        int nullObject = begin(nullField, CommonUtils.OBJECT_HEADER);
        nullField.writeInt(2);
        nullField.writeInt((4 << 16) | 1);
        nullField.writeInt(31);
        end(nullField, nullObject);
        nullField.setDataPosition(0);
        zai read = (zai) new SignInResponseCreator().createFromParcel(nullField);
        assertEquals(31, read.value);
        assertNull(read.response);

        Parcel bad = Parcel.obtain();
        // A header id other than CommonUtils.OBJECT_HEADER is rejected with
        // IllegalArgumentException.
        end(bad, begin(bad, 0x1234));
        bad.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> new SignInResponseCreator().createFromParcel(bad));
    }

    @Test
    public void adParcelsAreBuiltFromTheirParcel() {
        Parcel p = Parcel.obtain();
        p.writeInt(9);
        p.writeString("acr");
        // One parcel feeds both creators: the position isn't reset, so the first reads the int and
        // the second the string after it.
        p.setDataPosition(0);
        assertEquals(9, ((zzadc) new AdParcelCreator().createFromParcel(p)).value);
        assertEquals("acr", ((zzacr) new ParcelableAcrCreator().createFromParcel(p)).value);
        assertEquals(3, new AdParcelCreator().newArray(3).length);
    }
}
