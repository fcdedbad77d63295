/*
 * Tests app start-up and the first step a user takes. The first test resolves the launcher
 * activity from the merged manifest, as the system would, and checks that the application instance
 * and storage are set up. The second drives the home screen's create button through a cancelled
 * pick and then a real one, checking how picked Uris become MyApplication.imageList entries and
 * that the swap screen opens. imageList is static and shared between tests, so that test clears it
 * and adds one entry before acting.
 */
package com.alpha.rainyphotovideomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.AppStorage;
import com.ImageItem;
import com.alpha.rainyphotovideomaker.Utilities.MyApplication;
import com.alpha.rainyphotovideomaker.ui.FXActivityTest;
import com.alpha.rainyphotovideomaker.ui.MyCreationActivity;
import com.alpha.rainyphotovideomaker.ui.SwapActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherActivityStartsWithTheManifestsApplication() throws Exception {
        // The cast holds only if the manifest's application class is the one in use; start-up must
        // already have set MyApplication.instance and AppStorage.outputDir.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        assertNotNull(AppStorage.outputDir);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        // Resolving MAIN with LAUNCHER finds whichever activity the manifest marks as the
        // launcher, so this test follows manifest changes; asSubclass then requires that activity
        // to be a MyCreationActivity.
        Class<?> launcher = Class.forName(info.activityInfo.name);
        MyCreationActivity activity = Robolectric.buildActivity(launcher.asSubclass(MyCreationActivity.class)).setup().get();
        assertNotNull(activity.findViewById(R.id.txt_title));
    }

    @Test
    public void pickedImagesBecomeTheSelectionAndOpenTheSwapScreen() throws Exception {
        MyCreationActivity home = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        MyApplication.imageList.clear();
        MyApplication.imageList.add(new ImageItem("/earlier.jpg"));

        // A cancelled pick changes nothing and opens nothing.
        home.findViewById(R.id.btn_create).performClick();
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        // Clearing after taking the picker request keeps it out of getNextStartedActivity, which
        // must then return nothing after a cancel.
        shadow.clearNextStartedActivities();
        shadow.receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        // The entry added before the cancel is still first in the list.
        assertEquals("/earlier.jpg", MyApplication.imageList.get(0).path);

        home.findViewById(R.id.btn_create).performClick();
        ask = shadow.getNextStartedActivityForResult();
        shadow.clearNextStartedActivities();
        // The picker asks for images of any type and allows several to be chosen at once.
        assertEquals(Intent.ACTION_GET_CONTENT, ask.intent.getAction());
        assertEquals("image/*", ask.intent.getType());
        assertTrue(ask.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // A file Uri is used where it is; a content Uri's bytes are copied to the app's storage.
        File photo = FXActivityTest.photo();
        byte[] bytes = Files.readAllBytes(photo.toPath());
        // Registering a stream makes the shadow content resolver return the photo's bytes for this
        // Uri.
        Uri content = Uri.parse("content://media/external/images/media/7");
        shadowOf(home.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(bytes));
        ClipData clip = ClipData.newRawUri(null, content);
        // The content Uri is item 0 and the file Uri item 1, and imageList keeps that order.
        clip.addItem(new ClipData.Item(Uri.fromFile(photo)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, picked);

        assertEquals(SwapActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The two picked images replace the earlier entry, so the size is 2, not 3.
        assertEquals(2, MyApplication.imageList.size());
        File copy = new File(MyApplication.imageList.get(0).path);
        // The content Uri's bytes are copied into AppStorage.pickedDir unchanged, while the file
        // Uri's path is used as it is.
        assertEquals(AppStorage.pickedDir, copy.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertEquals(photo.getAbsolutePath(), MyApplication.imageList.get(1).path);
    }
}
