// Stand-in for RongCloud IMLib's io.rong.imlib.model.HardwareResource (not served here).
package io.rong.imlib.model;

public class HardwareResource {

    public enum ResourceType {
        VIDEO,
        AUDIO
    }
}
