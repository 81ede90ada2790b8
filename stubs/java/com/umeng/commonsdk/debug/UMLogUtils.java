/*
 * Stand-in for Umeng's UMLogUtils (com.umeng.umsdk:common, not served): a debug-log helper.
 */
package com.umeng.commonsdk.debug;

public class UMLogUtils {

    /** The link text a log line shows for url: the url itself, with no host of Umeng's. */
    public static String makeUrl(String url) {
        return url == null ? "" : url;
    }
}
