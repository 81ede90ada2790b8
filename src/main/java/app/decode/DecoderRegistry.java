package app.decode;

import android.os.Build;

/** Device facts the request fields carry. */
public final class DecoderRegistry {

    /** The phone's model name ("mobile_model" of every request). */
    public static String getModel() {
        return Build.MODEL;
    }
}
