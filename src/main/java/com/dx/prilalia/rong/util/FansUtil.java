package com.dx.prilalia.rong.util;

/**
 * Holds one process-wide fan level. Changing it alters every received voice row on its next bind.
 */
public class FansUtil {
    // Fan level badge shown on received messages; 0 hides it
    public static int fans_level = 1;
}
