package textutil;

import android.widget.TextView;

/** Text joined from pieces and shown in a view. */
public final class TextHelper {
    private TextHelper() {
    }

    /** Appends the number and the suffix to the builder and sets the result on the view. */
    public static void appendAndSet(StringBuilder builder, int value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /** Appends first, the separator, then second and the suffix to the builder. */
    public static void append(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }
}
