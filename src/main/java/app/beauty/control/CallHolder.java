package app.beauty.control;

import tracking.FaceTracker;

/**
 * Holds the beauty manager of the running call screen; cleared when that screen ends.
 */
public class CallHolder {
    public static CallHolder current;

    /** The camera's face effects renderer, whose faceBeauty is the beauty engine in use. */
    public final FaceTracker holder = FaceTracker.create();

    /** The beauty data the beauty panel binds to, made on first use. */
    public static CallHolder getBeautyData() {
        if (current == null) {
            current = new CallHolder();
        }
        return current;
    }
}
