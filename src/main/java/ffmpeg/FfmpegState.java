package ffmpeg;

import java.util.concurrent.atomic.AtomicLong;

/** Counts the compressions started in this process. */
public final class FfmpegState {
    public static final AtomicLong executionIdCounter = new AtomicLong();
}
