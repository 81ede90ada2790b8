/*
 * Callback that receives a single string value through onValue.
 */
package com.dx.prilalia.webview;

public interface OnReturnValue {

    public void onValue(String retValue);

}
