/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the result of one call to the verification service.
 */
package com.dtf.face.network;

public interface APICallback<T> {
    void onSuccess(T result);

    void onError(String code, String msg, String response);
}
