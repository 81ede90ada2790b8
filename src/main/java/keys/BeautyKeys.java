package keys;

import java.io.File;

/**
 * The FaceUnity beauty bundle the beauty engine loads (a path in the assets).
 */
public final class BeautyKeys {
    public static final String BUNDLE = "graphics" + File.separator + "face_beautification.bundle";
}
