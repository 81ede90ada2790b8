package com.bumptech.glide;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * The API base URL the server last announced (SysInit api_base_url), which ApiInterceptor swaps
 * into requests, and the buffering of a request body's sink.
 */
public final class MediaHelper {
    public static String baseUrl;

    public static BufferedSink toBufferedSink(Sink sink) {
        return Okio.buffer(sink);
    }
}
