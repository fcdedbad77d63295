/*
 * Robolectric tests for the app's ads: the app-open ad that shows when the app comes back to the
 * foreground, the interstitial with its close callback and delayed reload, the sized banner, and
 * the tooltip that hides itself. Ads appear as dialogs whose content is an "Ad" label followed by
 * a button, and close() clicks that button the way a user would. AppOpenManager.isShowingAd and
 * AdManager.instance are static and outlive each test, so freshState clears them first. Without
 * that reset, a flag or manager left over from one test would change what the next test sees.
 */
package com.alpha.rainyphotovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AdBannerHelper;
import com.AdLoadRequest;
import com.AdManager;
import com.AppOpenAdHandle;
import com.InterstitialHandle;
import com.ProcessLifecycleProvider;
import com.TooltipView;
import com.alpha.rainyphotovideomaker.ui.MyCreationActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AdsTest {

    @Before
    public void freshState() {
        AppOpenManager.isShowingAd = false;
        // Nulling the singleton drops any manager, and any ad it holds, that an earlier test
        // created.
        AdManager.instance = null;
    }

    /**
     * Reads the first child of the dialog's content root and requires it to be the "Ad" label, so
     * the test fails at once if some other dialog is on top, then clicks the second child to close
     * it.
     */
    static void close(Dialog ad) {
        ViewGroup page = (ViewGroup) ad.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) page.getChildAt(0);
        assertEquals("Ad", ((TextView) content.getChildAt(0)).getText().toString());
        ((Button) content.getChildAt(1)).performClick();
    }

    /** The activity a placeholder dialog was opened over, inside its theme wrapper. */
    static Context shownOver(Dialog ad) {
        return ((ContextWrapper) ad.getContext()).getBaseContext();
    }

    @Test
    public void appOpenAdShowsOverTheScreenThatBringsTheAppBackAndReloads() {
        // The manager is taken as the first observer in the process lifecycle registry, so this
        // test depends on it being registered before any other observer.
        AppOpenManager manager = (AppOpenManager) ProcessLifecycleProvider.instance.registry.observers.get(0);
        ActivityController<MyCreationActivity> screen = Robolectric.buildActivity(MyCreationActivity.class).setup();
        // Idling lets the first load finish; the app started cold, so the ad is held but no dialog
        // has been shown yet.
        ShadowLooper.idleMainLooper();
        AppOpenAdHandle first = manager.appOpenAd;
        assertNotNull(first);
        assertNull(ShadowDialog.getLatestDialog());

        // Back from the background through another screen: the ad is over that screen.
        screen.pause().stop();
        // Starting a new activity after the first one stopped is what brings the app back; the ad
        // opens over this new activity, not over the stopped one.
        ActivityController<MyCreationActivity> next = Robolectric.buildActivity(MyCreationActivity.class).setup();
        Dialog shown = first.dialog;
        assertSame(next.get(), shownOver(shown));
        assertTrue(shown.isShowing());
        ShadowLooper.idleMainLooper();
        assertTrue(AppOpenManager.isShowingAd);

        // Closing clears the flag and the held ad at once, while the replacement load finishes
        // only on the next looper pass and must be a new handle, not the old one reused.
        close(shown);
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        ShadowLooper.idleMainLooper();
        AppOpenAdHandle second = manager.appOpenAd;
        assertNotNull(second);
        assertNotSame(first, second);

        // Every screen closed, then the app launched again: the ad is over the new screen.
        next.pause().stop().destroy();
        screen.destroy();
        MyCreationActivity relaunched = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertSame(relaunched, shownOver(second.dialog));
        assertTrue(second.dialog.isShowing());
    }

    @Test
    public void interstitialShowsClosesOnceAndReloadsLater() {
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        AtomicInteger closed = new AtomicInteger();
        AdManager ads = AdManager.getInstance();
        // Nothing is loaded yet, so showInterstitial runs the close callback at once and the
        // caller's next step still happens, taking the count to 1.
        ads.showInterstitial(activity, closed::incrementAndGet);
        assertEquals(1, closed.get());

        ads.loadInterstitial(activity);
        ShadowLooper.idleMainLooper();
        InterstitialHandle ad = ads.interstitialAd;
        ads.showInterstitial(activity, closed::incrementAndGet);
        // Closing the shown ad runs the callback once, taking the count to 2, and clears the held
        // ad.
        close(ad.dialog);
        assertEquals(2, closed.get());
        assertNull(ads.interstitialAd);
        // A second dismiss reported by the ad's own content callback must not run the caller's
        // callback again, so the count stays at 2.
        ad.contentCallback.onAdDismissed();
        assertEquals(2, closed.get());
        // The reload is delayed: 4 s after the close nothing is loaded, and by 6 s in total an ad
        // is, so the delay lies between 4 and 6 seconds.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(ads.interstitialAd);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull(ads.interstitialAd);
    }

    @Test
    public void bannerIsSizedAndShownOrHidden() {
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        View loading = new View(activity);
        View expand = new View(activity);
        expand.setVisibility(View.GONE);
        LinearLayout holder = new LinearLayout(activity);
        holder.addView(new View(activity));
        // The holder's existing child is removed and the banner becomes its only child.
        AdBannerHelper banner = AdManager.createBannerAd(activity, loading, expand, holder);
        assertEquals(1, holder.getChildCount());
        assertSame(banner, holder.getChildAt(0));
        // 360 dp wide is in the narrowest band: round(360 / 320 * 50) = 56
        assertEquals(360, banner.adSize.width);
        assertEquals(56, banner.adSize.height);
        // Once the load completes, the expand view is shown and the loading view is hidden.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, expand.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());

        // An empty ad unit id makes the next load fail, and a failed load hides the expand view
        // again.
        banner.setAdUnitId("");
        banner.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, expand.getVisibility());
    }

    @Test
    public void tooltipShowsOverTheContentAndHidesAfterTheDelay() {
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        View anchor = activity.findViewById(R.id.txt_title);
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The test expects the text from R.string.done to show over the screen and the tooltip to
        // detach between 500 ms and 1100 ms after this call.
        AdManager.showTooltip(activity, anchor, R.string.done, 1, true, 0, false, 200, 80, 1000);
        // The tooltip is added as the last child of the activity's content root, so it draws above
        // everything else on the screen.
        TooltipView tooltip = (TooltipView) root.getChildAt(root.getChildCount() - 1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TextView text = (TextView) ((ViewGroup) tooltip.builder.contentView).getChildAt(0);
        assertEquals("Done", text.getText().toString());
        // The text sits two levels below the tooltip, inside contentView, which is a direct child
        // of the tooltip.
        assertTrue(text.getParent().getParent() == tooltip);
        // A content top at or below the anchor's bottom means the tooltip was placed under the
        // title rather than over it.
        assertTrue(tooltip.builder.contentView.getTop() >= anchor.getBottom());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertNull(tooltip.getParent());
    }
}
