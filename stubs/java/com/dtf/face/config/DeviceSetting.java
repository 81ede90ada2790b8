/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the camera setting of this device model.
 */
package com.dtf.face.config;

public class DeviceSetting {
    public boolean isCameraAuto = true;
    public int cameraID;
    public int displayAngle;
    public int algorithmAngle;
    public int maxApiLevel;
    public int minApiLevel;
}
