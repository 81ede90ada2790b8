/*
 * Static helpers for the media player: precondition checks that throw the matching unchecked
 * exception, thin wrappers over Log and Trace, a loop that drains GL errors, and a one-shot SNTP
 * query. loadOffset sends a 48-byte request, rejects unusable replies and turns the four
 * timestamps into an offset which, added to elapsedRealtime, gives network time in ms.
 * readTimestamp, read32 and writeTimestamp convert between Unix milliseconds and the 64-bit
 * big-endian NTP timestamp, which is 32-bit seconds since 1900 followed by a 32-bit fraction.
 */
package app.check;

import android.opengl.GLES20;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * The media player's checks (argument, state, not-null), its log lines, trace sections, the GL
 * error check, and the network time offset (SNTP) it keeps for live streams.
 */
public final class Assertions {
    /** Only one caller loads the time offset at a time. */
    public static final Object LOAD_LOCK = new Object();
    /** Guards offsetMs and initialized. */
    public static final Object VALUE_LOCK = new Object();
    public static boolean initialized;
    /** Network time minus elapsedRealtime, in ms. */
    public static long offsetMs;

    public static final String NTP_HOST = "time.android.com";
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 10_000;
    /** Seconds from 1900 (NTP) to 1970 (Unix). */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgumentWithMessage(String message, boolean expression) {
        checkArgument(message, expression);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void reportError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }

    public static void beginTrace(String sectionName) {
        beginSection(sectionName);
    }

    public static void endTrace() {
        endSection();
    }

    /** Logs every pending GL error. */
    public static void checkGlError() {
        int error;
        // glGetError reports and clears one pending error flag per call, so the loop keeps calling
        // until GL_NO_ERROR to log them all.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            reportError("GlUtil", "glError: 0x" + Integer.toHexString(error));
        }
    }

    /** Asks the time server once (SNTP) and returns its time minus elapsedRealtime. */
    public static long loadOffset() throws IOException {
        InetAddress address = InetAddress.getByName(NTP_HOST);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            // The same buffer is reused for the reply, so after receive every read below sees the
            // server's bytes, not the request.
            byte[] buffer = new byte[48];
            // Version 3, mode 3 (client).
            buffer[0] = 0x1B;
            long requestTime = System.currentTimeMillis();
            // The monotonic tick is taken together with the wall time so the response time can be
            // derived from elapsed ticks, unaffected by wall-clock changes during the round trip.
            long requestTicks = SystemClock.elapsedRealtime();
            // Our send time goes in the transmit field at 40; the server echoes it back in the
            // originate field at 24.
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            // Blocks up to TIMEOUT_MS; a timeout surfaces as SocketTimeoutException, an
            // IOException, and try-with-resources still closes the socket.
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);
            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xff;
            // Only server (4) or broadcast (5) replies with a stratum from 1 to 15 are accepted;
            // anything else throws instead of yielding an offset.
            if (mode != 4 && mode != 5 || stratum < 1 || stratum > 15) {
                throw new IOException("SNTP: untrusted reply, mode " + mode + ", stratum " + stratum);
            }
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            if (transmitTime == 0) {
                throw new IOException("SNTP: zero transmit time");
            }
            // Offset is ((T2-T1)+(T3-T4))/2 with T1 originate, T2 receive, T3 transmit and T4 the
            // local response time; e.g. T1=1000, T2=1600, T3=1610, T4=1020 gives (600+590)/2 = 595
            // ms.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            // Network time at the response minus the tick count at that moment, so a later
            // elapsedRealtime plus this value gives current network time.
            return responseTime + clockOffset - responseTicks;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // An all-zero field means no timestamp and maps to 0, which loadOffset rejects for the
        // transmit field.
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        // The fraction counts 1/2^32 s; e.g. seconds of OFFSET_1900_TO_1970 + 1 with fraction
        // 0x40000000 give 1000 + 250 = 1250 ms.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long read32(byte[] buffer, int offset) {
        // The first byte is cast to long before the 24-bit shift so a set top bit does not
        // sign-extend; the result stays in 0..4294967295.
        return ((long) (buffer[offset] & 0xff) << 24) | ((buffer[offset + 1] & 0xff) << 16)
                | ((buffer[offset + 2] & 0xff) << 8) | (buffer[offset + 3] & 0xff);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + OFFSET_1900_TO_1970;
        long fraction = (time % 1000L) * 0x100000000L / 1000L;
        // Index 3 gets the lowest byte and index 0 the highest, so both fields are big-endian;
        // e.g. 1500 ms writes seconds OFFSET_1900_TO_1970 + 1 and fraction 0x80000000.
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xff);
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) (fraction & 0xff);
            fraction >>= 8;
        }
    }
}
