/*
 * Starts any activity of the app under Robolectric from the command line, can answer the home
 * screen's image picker, then prints the view tree and saves a PNG screenshot. launch() builds the
 * intent from system properties, pick() plays the picker and follows whatever activity the result
 * starts, and print() walks the decor view, using idName() to label ids. Native graphics mode is
 * needed so that drawing the decor view into a Bitmap gives real pixels.
 */
package com.alpha.rainyphotovideomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alpha.rainyphotovideomaker.ui.MyCreationActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Not a test: starts the app under Robolectric. Its name matches none of surefire's default
 * includes, so only the 'launch' profile runs it:
 *   mvn -Plaunch test -Dlaunch.activity=com.alpha.rainyphotovideomaker.ui.FXActivity -Dlaunch.extras=imagePath=/x.jpg,index=0
 *   mvn -Plaunch test -Dlaunch.pick=/a.jpg,/b.jpg   (picks these images on the home screen)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // When launch.activity is not set the home screen is launched; asSubclass throws if the
        // named class is not an Activity.
        String name = System.getProperty("launch.activity", MyCreationActivity.class.getName());
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        String extras = System.getProperty("launch.extras", "");
        // launch.extras holds comma-separated key=value pairs, and every value is put as a String.
        // A pair with no '=' or with '=' first is skipped, and only the first '=' splits, so
        // "a=b=c" gives key a and value "b=c".
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        String pick = System.getProperty("launch.pick", "");
        if (!pick.isEmpty()) {
            // After a pick, the dump and the screenshot show the screen the pick led to instead of
            // the home screen.
            activity = pick(activity, pick.split(","));
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size, which setup() produced by running the
        // activity through to resume.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("launch.screenshot", "target/screenshot.png")).getAbsoluteFile();
        // Creates the target folder, or the folder chosen through launch.screenshot, so the PNG
        // can be written even when it does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + out);
    }

    /**
     * Does the system picker's part: presses the home screen's button, answers the picker with
     * these files, and returns the screen that the home screen opens (or the home screen).
     */
    private static Activity pick(Activity home, String[] paths) throws Exception {
        home.findViewById(R.id.btn_create).performClick();
        ShadowActivity shadow = shadowOf(home);
        // The request the button started is taken, then the started list is cleared, so
        // getNextStartedActivity below sees only what the result triggers.
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        shadow.clearNextStartedActivities();
        ClipData clip = null;
        // Each path is made absolute and turned into a file Uri; the first one creates the
        // ClipData and the rest are added as items, so a single path still gives a one-item clip.
        for (String path : paths) {
            Uri uri = Uri.fromFile(new File(path).getAbsoluteFile());
            if (clip == null) {
                clip = ClipData.newRawUri(null, uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Hands RESULT_OK with the clip to the home screen, as the system would when the picker
        // returns.
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, result);
        Intent next = shadow.getNextStartedActivity();
        // If the result started no activity, the home screen itself is returned.
        if (next == null) {
            return home;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void print(View v, String indent) {
        // Each printed line holds the class name, "#" and the id name if the view has an id, the
        // quoted text for a TextView, and the view's left, top, right and bottom within its
        // parent.
        String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + "][" + v.getRight() + "," + v.getBottom() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level down adds two spaces of indent, so a view's depth can be read from the
            // dump.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View v) {
        try {
            // getResourceEntryName throws for an id that has no resource entry, such as one made
            // at runtime, and the number is printed instead.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }
}
