package cn.rongcloud.rtc.core;

import android.graphics.Bitmap;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class EglRenderer {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
