/*
 * Holds the camera beauty-effect settings and state as one lazily created, process-wide instance.
 * The constructor builds two model bundle paths under a "model" directory and sets default
 * rotation, level and face-tracking values. It also takes two engine references from the
 * FaceTracker holder. release() clears the cache under the shared lock, releases the beauty
 * engine, resets the face index, and notifies and then drops any registered renderer listener.
 * setFaceCount resets the same face index.
 */
package app.camera.beauty;

import com.dx.prilalia.callplus.CallMainButtonListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.util4.CameraFacing;
import app.util4.Mappings;

import text.StringJoiner;

import tracking.FaceTracker;

public final class CameraEffectManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile CameraEffectManager instance;
    public final String faceModelPath;
    public final String humanModelPath;
    public int frontRotation;
    public int backRotation;
    public Long lastTimestamp;
    public final ArrayList cache;
    public final Object lock;
    public volatile boolean running;
    public volatile boolean releasing;
    public final HashMap paramMap;
    public int smoothLevel;
    public int brightLevel;
    public int filterLevel;
    public final FaceTracker beautyEngine;
    public final FaceTracker stickerEngine;
    public int faceCount;
    public int currentFaceIndex;
    public CameraFacing cameraFacing;
    public CallMainButtonListener renderer;

    public CameraEffectManager() {


        StringBuilder builder = new StringBuilder("model");
        String separator = File.separator;
        faceModelPath = Mappings.appendAll(builder, separator, "ai_face_processor.bundle");
        humanModelPath = StringJoiner.join("model", separator, "ai_human_processor.bundle");

        // Default rotations in degrees: 270 for the front camera and 90 for the back camera.
        this.frontRotation = 270;
        this.backRotation = 90;
        this.lastTimestamp = 0L;
        this.cache = new ArrayList(16);
        this.lock = new Object();
        this.running = false;
        this.releasing = false;
        this.paramMap = new HashMap();
        this.faceCount = 2;
        // A value of -1 means no face is selected; both release and setFaceCount set it back to
        // this value.
        this.currentFaceIndex = -1;
        cameraFacing = CameraFacing.CAMERA_FRONT;
        smoothLevel = 5;
        brightLevel = 5;
        filterLevel = 1;
        beautyEngine = FaceTracker.holder.getInstance();
        stickerEngine = FaceTracker.holder.getInstance();
    }


    public static CameraEffectManager getInstance() {

        // The unsynchronized first check skips the lock once the instance exists. The second
        // check, inside the class lock, stops two threads that both saw null from each
        // constructing an instance.
        if (instance == null) {
            synchronized (CameraEffectManager.class) {
                if (instance == null) {
                    instance = new CameraEffectManager();
                }
            }
        }

        return instance;
    }

    public final void release() {
        running = false;
        releasing = true;
        lastTimestamp = 0L;
        // The cache clear, engine release, index reset and listener handoff run under lock, so
        // they cannot interleave with any other block synchronized on the same object.
        synchronized (lock) {
            cache.clear();
            releasing = false;
            beautyEngine.release();
            currentFaceIndex = -1;

            // Reading the listener into a local lets the null check and the callback use the same
            // reference. Clearing renderer afterwards means the callback fires at most once per
            // registration.
            CallMainButtonListener local = renderer;
            if (local != null) {

                local.activity.log_w("mFURendererListener  onRelease");
                renderer = null;
            }
        }
    }


    public final void setFaceCount(int faceNum) {

        // A new face count makes the current face index meaningless, so the index goes back to -1.
        faceCount = faceNum;
        currentFaceIndex = -1;
    }

}
