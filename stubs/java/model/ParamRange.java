/*
 * Stand-in for the FaceUnity UI module's parameter range (demo source module, not served; named
 * model.* by its importers): the default and the largest value of one beauty parameter.
 */
package model;

public class ParamRange {
    public final double defaultValue;
    public final double maxValue;

    public ParamRange(double defaultValue, double maxValue) {
        this.defaultValue = defaultValue;
        this.maxValue = maxValue;
    }
}
