package l5;

/**
 * Joins text pieces with the numbers between them, in order: first, a, second, b, third.
 */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static String format(int a, int b, String first, String second, String third) {
        return first + a + second + b + third;
    }
}
