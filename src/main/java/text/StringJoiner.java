package text;

/** Joins text pieces in the order given. */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String joinThree(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** first + a + second + b + third */
    public static String join(int a, int b, String first, String second, String third) {
        return first + a + second + b + third;
    }

    /** a + b + separator: the separator comes last. */
    public static String concatWithSeparator(String a, String b, String separator) {
        return a + b + separator;
    }

    public static StringBuilder start(Object a, Object b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder builder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** A new list holding first, to which the picker's further entries are added. */
    public static java.util.ArrayList listOf(Object first) {
        java.util.ArrayList list = new java.util.ArrayList();
        list.add(first);
        return list;
    }
}
