/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the caller's side of an identity card OCR.
 */
package com.dtf.face.verify;

import android.graphics.Bitmap;

import com.dtf.face.api.IDTUIListener;

public interface IOcrResultCallback {
    void updateOcrInfo(String name, String num);

    boolean needUseOss();

    void updateFrontBitmap(Bitmap bitmap);

    void updateBackBitmap(Bitmap bitmap);

    IDTUIListener getUiCustomListener();

    void sendResAndExit(String code);
}
