/*
 * Stand-in for the Aliyun face verification SDK's text joiner (vendor AAR, not served; named
 * faceverify.* by its importers).
 */
package faceverify;

public final class TextBuilder {
    private final StringBuilder builder;

    private TextBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static TextBuilder newBuilder(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
