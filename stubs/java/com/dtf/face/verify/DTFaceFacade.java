/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the verification facade; it keeps the extras a caller passed in.
 */
package com.dtf.face.verify;

import java.util.HashMap;
import java.util.Map;

public final class DTFaceFacade {
    public static Map<String, Object> S_EXTRAS = new HashMap<>();

    private DTFaceFacade() {
    }
}
