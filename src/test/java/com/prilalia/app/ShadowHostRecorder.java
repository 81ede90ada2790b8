package com.prilalia.app;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the host's microphone, which Robolectric's MediaRecorder lacks (it records
 * nothing): when a recording stops, its output file holds AAC ADTS frames (44.1 kHz mono, empty
 * payloads) for the time it ran on the app's clock, and MediaMetadataRetriever reads that length
 * as the file's duration; MediaPlayer plays it for that long. Set in robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class ShadowHostRecorder extends ShadowMediaRecorder {
    @RealObject
    private MediaRecorder recorder;
    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        File file = ReflectionHelpers.getField(recorder, "mFile");
        String path = file != null ? file.getAbsolutePath() : getOutputPath();
        if (path == null) return;
        long ms = SystemClock.uptimeMillis() - startedAt;
        int frameLength = 7 + 6;
        byte[] frame = {(byte) 0xFF, (byte) 0xF1, (byte) 0x50, (byte) 0x40, (byte) (frameLength >> 3),
                (byte) (((frameLength & 7) << 5) | 0x1F), (byte) 0xFC, 0, 0, 0, 0, 0, 0};
        try (FileOutputStream out = new FileOutputStream(path)) {
            for (long i = 0; i < ms * 44100 / 1024 / 1000; i++) out.write(frame);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(path),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) ms, 0));
    }
}
