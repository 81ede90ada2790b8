package app.util;

import android.content.Context;
import android.net.Uri;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;

import command.CommandCallback;
import ffmpeg.FFmpegTask;
import ffmpeg.FfmpegState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Texts of the face verification screens. A caller may replace a text by its key; otherwise the
 * string resource is used. An id of -1 has no resource, so an unreplaced text is then empty.
 */
public final class LanguageUtils {
    public static final Map<String, String> customTexts = new HashMap<>();

    private LanguageUtils() {
    }

    public static String getFaceString(int resId, String key, Context context) {
        String custom = key == null ? null : customTexts.get(key);
        if (custom != null) {
            return custom;
        }
        return resId == -1 || context == null ? "" : context.getString(resId);
    }

    /**
     * Compresses the video at uri into outputPath (a new file in the cache when null) on FFmpeg's
     * own thread; callback gets FFmpeg's return code (0 success, 255 cancelled).
     */
    public static FFmpegTask compressVideo(Context context, Uri uri, String outputPath, CommandCallback callback) {
        FFmpegTask task = new FFmpegTask();
        String input = uri.getPath();
        if (!"file".equals(uri.getScheme()) && uri.getScheme() != null) {
            File copy = new File(context.getCacheDir(), "compress_in_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | NullPointerException e) {
                callback.onCommandComplete(1);
                return task;
            }
            input = copy.getPath();
        }
        task.outputPath = outputPath != null ? outputPath
                : new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".mp4").getPath();
        FfmpegState.executionIdCounter.incrementAndGet();
        task.taskId = FFmpeg.executeAsync(new String[]{"-y", "-i", input, "-c:v", "libx264", "-crf", "28",
                "-preset", "veryfast", "-c:a", "aac", task.outputPath}, (id, returnCode) -> callback.onCommandComplete(returnCode));
        return task;
    }

    /** The same compression for a listener of FFmpeg's own callback (execution id, return code). */
    public static FFmpegTask compressVideo(Context context, Uri uri, String outputPath, ExecuteCallback callback) {
        FFmpegTask[] task = new FFmpegTask[1];
        task[0] = compressVideo(context, uri, outputPath, (CommandCallback) returnCode -> callback.apply(task[0] == null ? 0L : task[0].taskId, returnCode));
        return task[0];
    }
}
