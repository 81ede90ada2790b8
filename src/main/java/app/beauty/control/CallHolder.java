package app.beauty.control;

/**
 * Holds the beauty manager of the running call screen; cleared when that screen ends.
 */
public class CallHolder {
    public static CallHolder current;
}
