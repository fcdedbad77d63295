/*
 * Builds the slideshow video on the IntentService worker thread by running ffmpeg over concat list
 * files in AppStorage.workDir. It writes audio.txt by repeating the selected audio path until it
 * spans the video, then merges those entries into audio.mp3. After waiting for
 * ImageCreatorService.isImageComplete, it lists every MyApplication.videoList path in video.txt.
 * It then picks one of three commands: video only with no audio, video with overlay and audio when
 * backgroundResId is set, or video with audio otherwise. FFmpegCmd.exec runs it with a
 * VideoExportListener holding the output path.
 */
package com.alpha.rainyphotovideomaker.Services;

import Jni.FFmpegCmd;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.Utilities.MyApplication;
import com.AppStorage;
import com.BitmapUtils;
import com.NotificationBuilder;
import com.ProcessUtils;
import com.VideoExportListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreateVideoService extends IntentService {

    public MyApplication myApplication;
    /**
     * Static and reassigned on each pass of the list loop; the command builders read it after the
     * list is written.
     */
    public static File videoListFile;
    public File audioFile;
    public File audioListFile;

    /**
     * Output length in seconds: frameDuration per image, minus one.
     */
    public float videoDuration;

    public NotificationManager notificationManager;
    public NotificationBuilder notificationBuilder;

    public CreateVideoService() {
        super(CreateVideoService.class.getName());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        myApplication = new MyApplication();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationBuilder(this, null);
        notificationBuilder.setTitle("Creating Video");
        notificationBuilder.setContentText("Making in progress");
        notificationBuilder.notification.icon = R.drawable.ic_launcher;

        long currentTime = System.currentTimeMillis();
        // With frameDuration 2 and 5 images this is 2*5-1 = 9 seconds.
        videoDuration = (MyApplication.frameDuration * MyApplication.imageList.size()) - 1f;

        Log.i("jj", "createVideo: images " + MyApplication.imageList.size());

        // Both files are removed first because the lists are written in append mode; otherwise a
        // previous run's entries would be joined again.
        audioListFile = new File(AppStorage.workDir, "audio.txt");
        audioFile = new File(AppStorage.workDir, "audio.mp3");
        if (audioFile.exists()) {
            audioFile.delete();
        }
        if (audioListFile.exists()) {
            audioListFile.delete();
        }

        // Repeat the audio track in the concat list until it covers the whole video; a video
        // without audio has none
        for (int i = 0; MyApplication.audioItem != null; i++) {
            // Each pass appends one concat entry, file 'path', to audio.txt, the same file
            // audioListFile names.
            String formatAppend = String.format("file '%s'", MyApplication.audioItem.path);
            Log.e("audio file log", formatAppend);
            File workDir = AppStorage.workDir;
            if (!workDir.exists()) {
                workDir.mkdirs();
            }
            File audio = new File(workDir, "audio.txt");
            Log.d("FFMPEG", "File append audio " + formatAppend);
            if (!audio.exists()) {
                try {
                    audio.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                BufferedWriter buf = new BufferedWriter(new FileWriter(audio,
                        true));
                buf.append(formatAppend);
                buf.newLine();
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Checked after appending, so the list ends with i + 1 entries. For a 9 s video (9000)
            // and a 4000 ms track, i = 0, 1, 2 give 0, 4000 and 8000, all short. i = 3 gives
            // 12000, so four entries are written and the merge runs. The audio duration is
            // compared as milliseconds.
            if ((videoDuration*1000) <= MyApplication.audioItem.duration * i) {
                Process process = null;
                try {
                    Log.e("audio process", audioListFile.getAbsolutePath()+" original file"+audioFile.getAbsolutePath());
                    // Joins the listed copies into audio.mp3 with stream copy; -safe 0 lets the
                    // list hold absolute paths.
                    process = Runtime.getRuntime().exec(new String[]{
                            AppStorage.getFfmpegPath(this),
                            "-f",
                            "concat",
                            "-safe",
                            "0",
                            "-i",
                            audioListFile.getAbsolutePath(),
                            "-c",
                            "copy",
                            "-preset",
                            "ultrafast",
                            "-ac",
                            "2",
                            audioFile.getAbsolutePath()
                    });
                    String line;
                    BufferedReader bufferedReader;
                    // stderr is read until the process finishes so ffmpeg doesn't stall on a full
                    // output pipe; the lines themselves are discarded.
                    while (!ProcessUtils.isProcessFinished(process)) {
                        bufferedReader = new BufferedReader(new InputStreamReader(
                                process.getErrorStream()));
                        while ((line = bufferedReader.readLine()) != null) {

                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    if (process != null) {
                        // destroy sits in finally so the process ends even when reading fails.
                        process.destroy();
                    }
                }
                Log.i("jj", "audiofilepath " + audioFile.getAbsolutePath());
                // Leaves the loop after the single merge.
                break;
            }
        }
        // Spins on this thread, logging each pass, until ImageCreatorService.isImageComplete reads
        // true, so video.txt is built only after that.
        while (true) {
            if (ImageCreatorService.isImageComplete) {
                break;
            } else {
                Log.e("isImageComplate", "ImageCreatorService.isImageComplate");
            }
        }


        Log.e("createVideo", "video create start");

        File dirFile = AppStorage.workDir;
        File videoFile = new File(dirFile, "video.txt");
        // Deleted for the same reason as the audio files: entries are appended.
        if (videoFile.exists()) {
            videoFile.delete();
        }

        for (int i = 0; i < MyApplication.videoList.size(); i++) {
            Log.i("jj", "createVideo: " + String.format("file '%s'", MyApplication.videoList.get(i)));

            // One concat entry per videoList item, kept in list order.
            String formatAppend = String.format("file '%s'", MyApplication.videoList.get(i));
            File listDir = AppStorage.workDir;
            if (!listDir.exists()) {
                listDir.mkdirs();
            }
            videoListFile = new File(listDir, "video.txt");
            Log.d("FFMPEG", "File append " + formatAppend);
            if (!videoListFile.exists()) {
                try {
                    videoListFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                BufferedWriter buf = new BufferedWriter(new FileWriter(videoListFile,
                        true));
                buf.append(formatAppend);
                buf.newLine();
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The name carries a timestamp with an English month abbreviation, so each export gets its
        // own file.
        File file = new File(AppStorage.videoOutputDir, "SlideShow_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4");

        String outputPath = file.getAbsolutePath();
        String[] command;
        Log.i("jj", "frame " + MyApplication.backgroundResId);
        // Without audio, only the list is encoded, with no -t limit. The input rate is 30 /
        // frameDuration (frameDuration 2 gives 15) and the output rate is 30.
        if (MyApplication.audioItem == null) {
            command = new String[]{
                    AppStorage.getFfmpegPath(this),
                    "-r",
                    ("" + (30 / MyApplication.frameDuration)),
                    "-f",
                    "concat",
                    "-safe",
                    "0",
                    "-i",
                    videoListFile.getAbsolutePath(),
                    "-r",
                    "30",
                    "-c:v",
                    "libx264",
                    "-preset",
                    "ultrafast",
                    "-pix_fmt",
                    "yuv420p",
                    outputPath
            };
        } else if (MyApplication.backgroundResId != -1) {
            // The overlay PNG is made once and reused while the file exists.
            File overlayFile = AppStorage.overlayFile;
            if (!overlayFile.exists()) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), MyApplication.backgroundResId);

                    // Scaled to exactly 1280x720 unless it already has that size.
                    if (bitmap.getWidth() != 1280 || bitmap.getHeight() != 720) {
                        bitmap = BitmapUtils.resize(bitmap, 1280, 720);
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(overlayFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bitmap.recycle();
                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Three inputs: the list, the overlay PNG and the audio list. overlay=0:0 places the
            // PNG at the top-left over the video, and -t videoDuration cuts the output, and with
            // it the repeated audio, to the video length.
            command = new String[]{
                    AppStorage.getFfmpegPath(this),
                    "-r",
                    ("" + (30 / MyApplication.frameDuration)),
                    "-f",
                    "concat",
                    "-safe",
                    "0",
                    "-i",
                    videoListFile.getAbsolutePath(),
                    "-i",
                    AppStorage.overlayFile.getAbsolutePath(),
                    "-f",
                    "concat",
                    "-safe",
                    "0",
                    "-i",
                    audioListFile.getAbsolutePath(),
                    "-filter_complex",
                    "overlay= 0:0",
                    "-strict",
                    "experimental",
                    "-r",
                    "30",
                    "-t",
                    "" + videoDuration,
                    "-c:v",
                    "libx264",
                    "-preset",
                    "ultrafast",
                    "-pix_fmt",
                    "yuv420p",
                    "-ac",
                    "2",
                    outputPath
            };
        }else {
            // Same as the overlay command, without the overlay input and filter.
            command = new String[]{
                    AppStorage.getFfmpegPath(this),
                    "-r",
                    ("" + (30 / MyApplication.frameDuration)),
                    "-f",
                    "concat",
                    "-safe",
                    "0",
                    "-i",
                    videoListFile.getAbsolutePath(),
                    "-f",
                    "concat",
                    "-safe",
                    "0",
                    "-i",
                    audioListFile.getAbsolutePath(),
                    "-strict",
                    "experimental",
                    "-r",
                    "30",
                    "-t",
                    "" + videoDuration,
                    "-c:v",
                    "libx264",
                    "-preset",
                    "ultrafast",
                    "-pix_fmt",
                    "yuv420p",
                    "-ac",
                    "2",
                    outputPath
            };
        }
            System.gc();
            // Runs the chosen command; VideoExportListener receives the output path.
            FFmpegCmd.exec(command, new VideoExportListener(this, outputPath));
    }

}
