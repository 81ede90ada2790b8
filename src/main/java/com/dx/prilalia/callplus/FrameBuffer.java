/*
 * Holds one video frame's size, rotation and pixel bytes.
 */
package com.dx.prilalia.callplus;

import java.nio.ByteBuffer;

public final class FrameBuffer {
    public int width;
    public int height;
    public int rotation;
    public ByteBuffer data;
}
