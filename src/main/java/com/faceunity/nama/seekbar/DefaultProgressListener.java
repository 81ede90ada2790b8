/*
 * A concrete final listener that keeps the inherited do-nothing progress callback.
 */
package com.faceunity.nama.seekbar;

public final class DefaultProgressListener extends ProgressListenerBase {
}
