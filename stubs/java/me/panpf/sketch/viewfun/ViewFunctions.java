/*
 * Stand-in for Sketch's view functions (me.panpf:sketch, not served): the optional behaviours of a
 * Sketch view; an unset function is off.
 */
package me.panpf.sketch.viewfun;

import sketchfun.ClickPlayHandler;
import sketchfun.ClickRetryHandler;

public class ViewFunctions {
    public ClickRetryHandler clickRetryFunction;
    public ClickPlayHandler clickPlayGifFunction;
    public ShowDownloadProgressFunction showDownloadProgressFunction;
}
