/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the identity card OCR facade; it holds the caller's listener while an OCR runs.
 */
package com.dtf.face.ocr.verify;

import com.dtf.face.verify.IOcrResultCallback;

public final class DTFOcrFacade {
    public static IOcrResultCallback ocrListener;

    private DTFOcrFacade() {
    }

    public static void release() {
        ocrListener = null;
    }
}
