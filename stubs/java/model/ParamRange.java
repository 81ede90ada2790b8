/*
 * Stand-in for the FaceUnity UI module's parameter range (demo source module, not served; named
 * model.* by its importers): the default, the middle (standard) and the largest value of one beauty
 * parameter.
 */
package model;

public class ParamRange {
    public final double defaultValue;
    public final double standValue;
    public final double maxValue;

    public ParamRange(double defaultValue, double standValue, double maxValue) {
        this.defaultValue = defaultValue;
        this.standValue = standValue;
        this.maxValue = maxValue;
    }
}
