/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the message-box callback of the verification screen.
 */
package com.dtf.face.api;

public interface IDTUICallBack {
    interface MessageBoxCallBack {
        void onOK();

        void onCancel();
    }
}
