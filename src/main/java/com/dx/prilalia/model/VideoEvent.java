/*
 * Carries one video-related event code, plus an optional string parameter or duration and position
 * values. Each constructor fills a different subset of the fields, and the fields it leaves out
 * stay null or 0.
 */
package com.dx.prilalia.model;

public class VideoEvent {

    /**
     * Codes are distinct ints from 1 to 7. They are declared out of numeric order, so the event
     * field should be compared against these constants and not against literal numbers.
     */
    public final static int EVENT_VIDEO_PLAY = 2;
    public final static int EVENT_VIDEO_SHOW = 1;

    public final static int EVENT_VIDEO_AVATAR = 4;

    public final static int EVENT_VIDEO_ZAN = 3;

    public final static int EVENT_VIDEO_SHARE = 5;

    public final static int EVENT_VIDEO_COMPLETE = 6;

    public final static int EVENT_VIDEO_TIME = 7;


    public int event;

    /**
     * Set only by the two-argument constructor or setParam, and otherwise null.
     */
    private String param;

    /**
     * Public with no getters. Only the three-argument constructor sets them, so after the other
     * constructors both are 0.
     */
    public int duration;
    public int position;

    public VideoEvent(int event) {
        this.event = event;
    }

    public VideoEvent(int event, String param) {
        this.event = event;
        this.param = param;
    }
    public VideoEvent(int event, int duration, int position) {
        this.event = event;
        this.duration = duration;
        this.position = position;
    }

    public int getEvent() {
        return event;
    }

    public String getParam() {
        return param;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
