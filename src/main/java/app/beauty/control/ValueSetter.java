package app.beauty.control;

/**
 * Consumer of a double value.
 */
public interface ValueSetter {
    /**
     * Modify the current value held by this object.
     *
     * @param value The new value for this object.
     */
    void setValue(double value);
}
