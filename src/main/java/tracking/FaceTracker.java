package tracking;

import app.theme.BeautyEngine;

/**
 * The face effects renderer of the camera: one shared instance, holding the face beauty settings
 * applied to the frames.
 */
public class FaceTracker {
    public static FaceTracker instance;
    public static final Holder holder = new Holder();

    public BeautyEngine faceBeauty;

    /** Drops the beauty settings; the next frames are drawn without them until new ones are set. */
    public void release() {
        faceBeauty = null;
    }

    public static FaceTracker create() {
        return holder.getInstance();
    }

    /** Hands out the shared instance, making it on first use. */
    public static final class Holder {
        public synchronized FaceTracker getInstance() {
            if (instance == null) {
                instance = new FaceTracker();
            }
            return instance;
        }
    }
}
