package app.beauty.control;

/**
 * Source of a simple double value.
 */
public interface ParamValue {
    /**
     * Returns the current value held by this object.
     */
    double getValue();
}
