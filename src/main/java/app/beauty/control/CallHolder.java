package app.beauty.control;

import androidx.room.v;

/**
 * The beauty data of the running beauty screen or call; cleared when that screen ends, so the next
 * one reads the saved settings again.
 */
public class CallHolder {
    public static CallHolder current;

    /** The face beauty data (format 3): the renderer, the beauty engine and its parameter maps. */
    public final v holder = new v(3, true);

    /** The beauty data the beauty panel binds to, made on first use. */
    public static CallHolder getBeautyData() {
        if (current == null) {
            current = new CallHolder();
        }
        return current;
    }
}
