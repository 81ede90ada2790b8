package app.geometry;

public final class ComposeUtils {
    /** Beauty values count as equal when they differ by less than 0.01 (one step of a 100-step bar). */
    public static boolean nearlyEqual(double a, double b) {
        return Math.abs(a - b) < 0.01;
    }
}
