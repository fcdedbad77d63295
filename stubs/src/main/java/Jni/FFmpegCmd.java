// Stand-in for the native ffmpeg library: runs the machine's ffmpeg program (setting "ffmpeg.path", default "ffmpeg" on PATH).
package Jni;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegCmd {
    public interface OnEditorListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Runs ffmpeg with the command's arguments after the first (the library's own program name)
     * and waits for it; exit code 0 is success.
     */
    public static void exec(String[] command, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        args.add(System.getProperty("ffmpeg.path", "ffmpeg"));
        args.addAll(Arrays.asList(command).subList(1, command.length));
        int exit;
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.d("FFmpegCmd", line);
                }
            }
            exit = process.waitFor();
        } catch (Exception e) {
            Log.e("FFmpegCmd", "ffmpeg did not run", e);
            exit = -1;
        }
        if (exit == 0) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
