/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the face algorithm service of one verification. There is no algorithm here: it keeps the attempt and the UI action it is told.
 */
package com.dtf.toyger.base.face;

public class ToygerFaceService {
    public int retryIndex;
    public int uiShowAction;

    public void reset() {
        retryIndex = 0;
    }

    public void retry(int retryIndex) {
        this.retryIndex = retryIndex;
    }

    public void setUiShowAction(int action) {
        this.uiShowAction = action;
    }
}
