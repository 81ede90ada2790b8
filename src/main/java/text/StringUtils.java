package text;

/**
 * Small text helpers: a value between a prefix and a suffix, a builder to go on with, and a
 * string with its last characters cut off.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String append(Object a, String b) {
        return a + b;
    }

    /** prefix + value + suffix */
    public static String format(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String buildCountMessage(Object count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    public static String join(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value */
    public static String buildMessage(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends the count and then the suffix to the builder. */
    public static String appendCount(int count, String suffix, StringBuilder builder) {
        return builder.append(count).append(suffix).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** A builder holding prefix + value + suffix. */
    public static StringBuilder newBuilder(Object value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** A builder holding prefix + first + middle + second + suffix. */
    public static StringBuilder builderOf(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder toBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** text from index start without its last count characters. */
    public static String dropLast(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }

    public static String trimEnd(int count, int start, String text) {
        return dropLast(count, start, text);
    }

    public static String trimTail(int count, int start, String text) {
        return dropLast(count, start, text);
    }

    public static String limitLength(int count, int start, String text) {
        return dropLast(count, start, text);
    }

    /** The Kotlin class of cls (the two names go unused). */
    public static <T> kotlin.reflect.KClass<T> toKClass(Class<T> cls, String name, String argName) {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(cls);
    }
}
