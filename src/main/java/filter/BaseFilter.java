package filter;

import com.faceunity.wrapper.faceunity;

/**
 * Holds the items of one kind of effect in the FaceUnity engine and passes parameter changes
 * to the loaded item.
 */
public abstract class BaseFilter {
    public final void setItemParam(int handle, String key, double value) {
        if (handle > 0) {
            faceunity.fuItemSetParam(handle, key, value);
        }
    }

    public final void setItemStringParam(int handle, String key, String value) {
        if (handle > 0) {
            faceunity.fuItemSetParam(handle, key, value);
        }
    }

    public final void setItemEnabled(int handle, boolean enabled) {
        setItemParam(handle, "is_use", enabled ? 1.0d : 0.0d);
    }
}
