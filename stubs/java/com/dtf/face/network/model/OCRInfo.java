/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): a model of the verification service's protocol (OCRInfo).
 */
package com.dtf.face.network.model;

public class OCRInfo {
    public String name;
    public String num;
}
