/*
 * Runs the video pipeline end to end, with ffmpeg and ffprobe taken from the PATH.
 * ImageCreatorService renders frames from MyApplication.imageList, then CreateVideoService joins
 * them, and any audio, into an MP4 and starts the share screen. pickTwoImages fixes the input at
 * two copies of the test photo with 2 s per image. reset() restores the static audio and
 * background fields and the ffmpeg.path property afterwards, because MyApplication state and
 * system properties outlive each test.
 */
package com.alpha.rainyphotovideomaker.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.AppStorage;
import com.ImageItem;
import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.Utilities.MyApplication;
import com.alpha.rainyphotovideomaker.ui.FXActivityTest;
import com.alpha.rainyphotovideomaker.ui.PreviewActivity;
import com.alpha.rainyphotovideomaker.ui.ShareActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateVideoServiceTest {

    @Before
    public void pickTwoImages() throws Exception {
        String photo = FXActivityTest.photo().getAbsolutePath();
        MyApplication.imageList.clear();
        MyApplication.imageList.add(new ImageItem(photo));
        MyApplication.imageList.add(new ImageItem(photo));
        MyApplication.frameDuration = 2f;
    }

    @After
    public void reset() {
        MyApplication.audioItem = null;
        MyApplication.backgroundResId = -1;
        // Setting ffmpeg.path changes the command used for ffmpeg, so clearing it makes later
        // tests use the default again.
        System.clearProperty("ffmpeg.path");
    }

    /** What PreviewActivity starts, one service after the other; the started activity. */
    static Intent makeVideo() {
        // onHandleIntent is called directly on the test thread, so each service runs to the end
        // before the next starts; the order matters because CreateVideoService lists the frames
        // the first service wrote.
        Robolectric.buildIntentService(ImageCreatorService.class).create().get().onHandleIntent(null);
        assertTrue(ImageCreatorService.isImageComplete);
        Robolectric.buildIntentService(CreateVideoService.class).create().get().onHandleIntent(null);
        // Returns null when no activity was started, which the failure test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static double seconds(String path, String stream) throws Exception {
        // ffprobe prints only the selected stream's duration in seconds on one line, with no
        // header; stream is a selector such as v:0 or a:0.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", stream, "-show_entries",
                "stream=duration", "-of", "csv=p=0", path).start();
        String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        return Double.parseDouble(line.trim());
    }

    @Test
    public void previewMakesAnMp4AndOpensTheShareScreen() throws Exception {
        // Opening the preview screen is only checked to start ImageCreatorService; the services
        // are then run by hand through makeVideo.
        Intent services = shadowOf(Robolectric.buildActivity(PreviewActivity.class).setup().get()).getNextStartedService();
        assertEquals(ImageCreatorService.class.getName(), services.getComponent().getClassName());

        Intent share = makeVideo();
        // Two images at 2 s each give 60 frames, and the first frame is 1280 px wide although the
        // photo is only 160 px wide.
        assertEquals(60, MyApplication.videoList.size());
        assertEquals(1280, BitmapFactory.decodeFile(MyApplication.videoList.get(0)).getWidth());
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File video = new File(share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(AppStorage.videoOutputDir, video.getParentFile());
        // two images of two seconds each
        assertEquals(4.0, seconds(video.getPath(), "v:0"), 0.2);
        List<String> frames = Files.readAllLines(new File(AppStorage.workDir, "video.txt").toPath());
        // video.txt is the ffmpeg concat list, with one line per frame in the same order as
        // videoList.
        assertEquals("file '" + MyApplication.videoList.get(59) + "'", frames.get(59));
    }

    @Test
    public void audioIsRepeatedToCoverTheVideoAndTheOverlayIsMade() throws Exception {
        File audio = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav");
        // Generates a 1.5 s sine tone with ffmpeg's lavfi source; an exit code of 0 shows ffmpeg
        // ran.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=1.5", audio.getPath()).start().waitFor());
        MyApplication.audioItem = new MyApplication.AudioItem(audio.getPath(), 1500);
        // Setting a background resource makes the service write AppStorage.overlayFile, which is
        // checked below to be 1280 px wide.
        MyApplication.backgroundResId = R.drawable.overlay_12;

        File video = new File(makeVideo().getStringExtra(Intent.EXTRA_TEXT));
        // 2 x 2 s - 1 = 3 s of video needs the 1.5 s tone three times (3000 <= 1500 * 2)
        List<String> tones = Files.readAllLines(new File(AppStorage.workDir, "audio.txt").toPath());
        assertEquals(3, tones.size());
        // Every line of audio.txt names the same tone file.
        assertEquals("file '" + audio.getPath() + "'", tones.get(2));
        assertEquals(1280, BitmapFactory.decodeFile(AppStorage.overlayFile.getPath()).getWidth());
        assertEquals(3.0, seconds(video.getPath(), "v:0"), 0.2);
        // The audio is cut to the video's length, so both streams last 3 s.
        assertEquals(3.0, seconds(video.getPath(), "a:0"), 0.2);
    }

    @Test
    public void failedFfmpegIsReportedInTheNotification() throws Exception {
        // "false" is a command that always exits non-zero, so every ffmpeg run fails.
        System.setProperty("ffmpeg.path", "false");
        assertNull(makeVideo());
        Notification last = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Video creation failed", last.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A failed run leaves no partial video in the output folder.
        assertFalse(new File(AppStorage.videoOutputDir.getPath()).list().length > 0);
    }
}
