package text;

/**
 * Joins texts in order; a null part is written as "null", as string concatenation does.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
