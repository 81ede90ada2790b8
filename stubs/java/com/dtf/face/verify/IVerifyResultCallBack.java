/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the end of a verification, reported to its caller.
 */
package com.dtf.face.verify;

public interface IVerifyResultCallBack {
    void sendResAndExit(String code, String msg);
}
