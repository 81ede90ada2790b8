/*
 * Reads one cheek or jaw value from a shared BeautyEngine, choosing the field by an index fixed at
 * construction. Index i reads what CheekParamSetter's case i writes, and any index outside 0 to 5
 * reads eyeEnlarging.
 */
package app.beauty.control;

import app.theme.BeautyEngine;

public final class CheekParamGetter implements ParamValue {
    public final int index;
    public final BeautyEngine params;

    public CheekParamGetter(BeautyEngine params, int index) {
        this.index = index;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (index) {
            case 0:
                return params.cheekCircle;
            case 1:
                return params.cheekNarrow;
            case 2:
                return params.cheekShort;
            case 3:
                return params.cheekSmall;
            case 4:
                return params.cheekbones;
            case 5:
                return params.lowerJaw;
            default:
                return params.eyeEnlarging;
        }
    }
}
