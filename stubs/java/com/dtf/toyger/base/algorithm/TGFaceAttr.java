/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the attributes of a face found in a frame.
 */
package com.dtf.toyger.base.algorithm;

import android.graphics.RectF;

public class TGFaceAttr {
    public RectF faceRegion;
    public float quality;
    public float brightness;
    public boolean hasFace;
}
