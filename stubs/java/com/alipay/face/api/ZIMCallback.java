/*
 * Stand-in for the Aliyun real-person verification SDK's ZIMCallback (vendor AAR, not served): the
 * result of one ZIMFacade.verify. Returns true when the caller has handled the result.
 */
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
