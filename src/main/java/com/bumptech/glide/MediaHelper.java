package com.bumptech.glide;

/**
 * The API base URL the server last announced (SysInit api_base_url), which ApiInterceptor swaps
 * into requests.
 */
public final class MediaHelper {
    public static String baseUrl;
}
