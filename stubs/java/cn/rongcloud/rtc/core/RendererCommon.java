package cn.rongcloud.rtc.core;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RendererCommon {

    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }
}
