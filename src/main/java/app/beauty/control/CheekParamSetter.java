/*
 * Writes one cheek or jaw value into a shared BeautyEngine, choosing the target by an index fixed
 * at construction. It mirrors a CheekParamGetter built with the same index.
 */
package app.beauty.control;

import app.theme.BeautyEngine;

public final class CheekParamSetter implements ValueSetter {
    public final int index;
    public final BeautyEngine params;

    public CheekParamSetter(BeautyEngine params, int index) {
        this.index = index;
        this.params = params;
    }

    @Override
    public final void setValue(double value) {
        // Cases 0, 2, 4 and 5 store the field and then pass the value with its key to updateParam.
        // For example, index 2 with 0.5 sets cheekShort to 0.5 and calls updateParam(0.5,
        // "cheek_short"). Cases 1 and 3 and the default call a BeautyEngine setter instead.
        switch (index) {
            case 0:
                params.cheekCircle = value;
                params.updateParam(value, "cheek_circle");
                break;
            case 1:
                params.setCheekNarrow(value);
                break;
            case 2:
                params.cheekShort = value;
                params.updateParam(value, "cheek_short");
                break;
            case 3:
                params.setCheekSmall(value);
                break;
            case 4:
                params.cheekbones = value;
                params.updateParam(value, "intensity_cheekbones");
                break;
            case 5:
                params.lowerJaw = value;
                params.updateParam(value, "intensity_lower_jaw");
                break;
            // Any index other than 0 to 5, including negative indices, sets eye_enlarging.
            default:
                params.setEyeEnlarging(value);
                break;
        }
    }
}
