/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the worker threads of the face algorithm and the hashes of the frames it kept.
 */
package com.dtf.toyger.base;

import java.util.ArrayList;
import java.util.List;

public final class HandlerThreadPool {
    public static final List<String> result_image_frame_hash = new ArrayList<>();

    private HandlerThreadPool() {
    }
}
