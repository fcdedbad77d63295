/*
 * Robolectric tests for ShareActivity, which is opened on a video path and offers playback,
 * sharing and a native ad. Each test creates an empty video file in AppStorage.videoOutputDir and
 * passes its absolute path as EXTRA_TEXT. The ad template is filled only after the main looper
 * runs the queued load answer. The placeholder ad from AdLoaderBuilderDelegate supplies the
 * headline, the call to action and an advertiser equal to the ad unit id. Share buttons start a
 * chooser or a package-targeted intent carrying a FileProvider content URI, and home and back both
 * hand off to MyCreationActivity and finish.
 */
package com.alpha.rainyphotovideomaker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.AdLoadError;
import com.AppStorage;
import com.NativeAdContentImpl;
import com.NativeAdImage;
import com.ShareAdListener;
import com.alpha.rainyphotovideomaker.Native.TemplateView;
import com.alpha.rainyphotovideomaker.R;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /** FileProvider keeps its roots across tests, but each test has its own files folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The field is private, so it is reached by reflection; if androidx ever renamed it,
        // getDeclaredField would throw and every test would fail in setup. Clearing the map makes
        // the next getUriForFile rebuild its roots from the current test's files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * createNewFile returns false for a file that already exists and the result is ignored, so
     * reruns are harmless. The file must exist for the share URI to be built. setup() takes the
     * activity through create, start and resume, which also starts the ad load.
     */
    static ShareActivity open() throws Exception {
        File video = new File(AppStorage.videoOutputDir, "SlideShow_test.mp4");
        video.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra(Intent.EXTRA_TEXT, video.getAbsolutePath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * Takes the next started intent, which must be the explicit one for MyCreationActivity; an
     * implicit intent here would make getComponent() null and the check throw. The activity must
     * also be finishing, so the hand-off replaces it rather than stacking on it.
     */
    static void assertGoesHome(ShareActivity activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("ToHome", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playsSharesAndShowsTheNativeAd() throws Exception {
        ShareActivity activity = open();
        // The path from the intent extra is kept in videoPath, and the shadow VideoView records
        // that same path.
        assertEquals(activity.videoPath, shadowOf(activity.videoView).getVideoPath());
        TemplateView template = activity.findViewById(R.id.my_template);
        // The ad load answers on a later main-looper turn, so none of the template assertions
        // below would hold without this idle.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Ad", template.primaryView.getText().toString());
        assertEquals("Open", template.ctaView.getText().toString());
        // The placeholder returns the ad unit id as its advertiser and null as its store. The
        // secondary line therefore shows the advertiser and is registered as the ad view's
        // advertiserView. The placeholder's null icon leaves the icon view GONE.
        assertEquals(activity.getString(R.string.admob_ad_unit_id), template.secondaryView.getText().toString());
        assertSame(template.secondaryView, template.nativeAdView.advertiserView);
        assertEquals(View.GONE, template.iconView.getVisibility());

        activity.shareMoreButton.performClick();
        // The share goes through a chooser; the real send intent is nested in EXTRA_INTENT. Its
        // data and its EXTRA_STREAM must be the same content URI under the app's provider
        // authority.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.alpha.rainyphotovideomaker.provider", shared.getData().getAuthority());
        assertEquals(shared.getData(), shared.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.homeButton.performClick();
        assertGoesHome(activity);
    }

    @Test
    public void fixedPackageSharesAndTheirToasts() throws Exception {
        ShareActivity activity = open();
        activity.whatsappButton.performClick();
        // Before checkActivities is turned on, Robolectric records a start even when no installed
        // app handles the package. That is why the WhatsApp intent can be read back here.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // from here on a start that no installed app takes fails, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, these starts fail, and the activity answers each failure with a
        // toast instead of crashing. No intent is recorded, as the null check below confirms.
        activity.instagramButton.performClick();
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());
        activity.facebookButton.performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The back button follows the same path as the home button.
        activity.backButton.performClick();
        assertGoesHome(activity);
    }

    /** An ad whose assets are given; null for a getter that fails. */
    static NativeAdContentImpl ad(String store, String advertiser, double rating, NativeAdImage icon) {
        // Body and call to action are fixed, and only store, advertiser, rating and icon vary
        // between calls. getHeadline always throws, so every ad built here binds an empty
        // headline.
        return new NativeAdContentImpl(new NativeAdContentImpl.Delegate() {
            public String getHeadline() throws RemoteException { throw new RemoteException("gone"); }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public String getAdvertiser() { return advertiser; }
            public String getStore() { return store; }
            public double getStarRating() { return rating; }
        }, icon);
    }

    @Test
    public void templateBindsStoreAdvertiserRatingAndIcon() throws Exception {
        TemplateView template = open().findViewById(R.id.my_template);
        // With a store, no advertiser, rating 0 and a green icon, the store fills the secondary
        // line and becomes storeView. A rating of 0 hides the rating bar, and the icon is shown.
        template.setNativeAd(ad("Play", null, 0, new NativeAdImage(new ColorDrawable(0xFF00FF00))));
        assertEquals("Play", template.secondaryView.getText().toString());
        assertSame(template.secondaryView, template.nativeAdView.storeView);
        assertEquals("", template.primaryView.getText().toString());
        assertEquals("Body", template.bodyView.getText().toString());
        assertEquals(View.VISIBLE, template.iconView.getVisibility());
        assertEquals(View.GONE, template.ratingBar.getVisibility());

        // Once an advertiser is present together with a 4.5 rating, the secondary line is hidden.
        // The rating bar takes its place, showing 4.5 within 0.01, and is registered as
        // starRatingView.
        template.setNativeAd(ad("Play", "Maker", 4.5, null));
        assertEquals(View.GONE, template.secondaryView.getVisibility());
        assertEquals(View.VISIBLE, template.ratingBar.getVisibility());
        assertEquals(4.5f, template.ratingBar.getRating(), 0.01f);
        assertSame(template.ratingBar, template.nativeAdView.starRatingView);
        assertEquals("small_template", template.getTemplateTypeName());

        // Only mainBackgroundColor is set; setStyles puts that same drawable instance on
        // backgroundView.
        com.ColorDrawableHolder styles = new com.ColorDrawableHolder();
        styles.mainBackgroundColor = new ColorDrawable(0xFF112233);
        template.setStyles(styles);
        assertSame(styles.mainBackgroundColor, template.backgroundView.getBackground());
    }

    @Test
    public void failedLoadHidesTheTemplate() throws Exception {
        ShareActivity activity = open();
        // Idling first delivers the successful placeholder load from open(), so the failure below
        // is the last ad event the template receives. A failure with code 3 must leave the
        // template GONE.
        ShadowLooper.idleMainLooper();
        new ShareAdListener(activity).onAdFailedToLoad(new AdLoadError(3, "No fill"));
        assertEquals(View.GONE, activity.findViewById(R.id.my_template).getVisibility());
    }
}
