/*
 * Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg, retired, not served). There is
 * no video engine here: a command's output file (its last argument) is its input file (after -i)
 * copied, on a thread of its own; the callback then gets RETURN_CODE_SUCCESS, RETURN_CODE_CANCEL
 * after Config.nativeFFmpegCancel, or 1 when the input can't be read or the output written.
 */
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong nextId = new AtomicLong(3000);

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long id = nextId.incrementAndGet();
        Config.running.add(id);
        Thread t = new Thread(() -> {
            int rc = run(id, arguments);
            Config.running.remove(id);
            Config.cancelled.remove(id);
            if (callback != null) {
                callback.apply(id, rc);
            }
        }, "ffmpeg-" + id);
        t.start();
        return id;
    }

    public static long executeAsync(String command, ExecuteCallback callback) {
        return executeAsync(command.trim().split("\\s+"), callback);
    }

    private static int run(long id, String[] args) {
        String input = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if ("-i".equals(args[i])) {
                input = args[i + 1];
            }
        }
        if (input == null || args.length == 0) {
            return 1;
        }
        File out = new File(args[args.length - 1]);
        byte[] buf = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(input); OutputStream os = new FileOutputStream(out)) {
            int n;
            while ((n = in.read(buf)) > 0) {
                if (Config.cancelled.contains(id)) {
                    break;
                }
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            out.delete();
            return 1;
        }
        if (Config.cancelled.contains(id)) {
            out.delete();
            return Config.RETURN_CODE_CANCEL;
        }
        return Config.RETURN_CODE_SUCCESS;
    }
}
