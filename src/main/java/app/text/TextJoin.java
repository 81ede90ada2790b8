package app.text;

/**
 * Joins two strings through the given builder, e.g. a URL prefix and an object key.
 */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
