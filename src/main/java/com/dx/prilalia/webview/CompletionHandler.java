/*
 * Callback for finishing a call, with or without a string, or reporting progress.
 */
package com.dx.prilalia.webview;

public interface CompletionHandler {

    public void complete();

    public void complete(String retValue);

    public void setProgressData(String progressData);

}
