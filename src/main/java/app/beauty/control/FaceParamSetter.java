/*
 * Writes one face beauty value into a shared BeautyEngine, choosing the target by an index fixed
 * in the constructor; it is the write side paired with FaceParamGetter. Each setValue call either
 * stores the value in a public field and forwards it to updateParam under a string key, or passes
 * it to a dedicated BeautyEngine setter method. The value is not range-checked here, so whatever
 * double arrives is stored and forwarded as is.
 */
package app.beauty.control;

import app.theme.BeautyEngine;

public final class FaceParamSetter implements ValueSetter {
    /**
     * The index is final, so an instance always drives one parameter. To control another
     * parameter, build a new setter rather than changing this one.
     */
    public final int index;
    public final BeautyEngine params;

    public FaceParamSetter(BeautyEngine params, int index) {
        this.index = index;
        this.params = params;
    }

    @Override
    public final void setValue(double value) {
        // Each case writes its field before calling updateParam and ends with break. Without a
        // break, execution would fall through and also write the next case's parameter. For
        // example, index 11 with value 0.3 sets cheekV to 0.3 and calls updateParam(0.3,
        // "cheek_v").
        switch (index) {
            case 0:
                // Cases 0, 10, 12, 13, 15, 26 and 27 call a BeautyEngine setter instead of the
                // field-plus-updateParam pair, so the key and any extra work for those parameters
                // live in BeautyEngine, not here.
                params.setColorLevel(value);
                break;
            case 1:
                params.eyeCircle = value;
                params.updateParam(value, "intensity_eye_circle");
                break;
            case 2:
                params.blurLevel = value;
                params.updateParam(value, "blur_level");
                break;
            case 3:
                params.browHeight = value;
                params.updateParam(value, "intensity_brow_height");
                break;
            case 4:
                params.browSpace = value;
                params.updateParam(value, "intensity_brow_space");
                break;
            case 5:
                params.eyeLid = value;
                params.updateParam(value, "intensity_eye_lid");
                break;
            case 6:
                params.eyeHeight = value;
                params.updateParam(value, "intensity_eye_height");
                break;
            case 7:
                params.browThick = value;
                params.updateParam(value, "intensity_brow_thick");
                break;
            case 8:
                params.lipThick = value;
                params.updateParam(value, "intensity_lip_thick");
                break;
            case 9:
                params.faceThreed = value;
                params.updateParam(value, "face_threed");
                break;
            case 10:
                params.setChin(value);
                break;
            case 11:
                params.cheekV = value;
                params.updateParam(value, "cheek_v");
                break;
            case 12:
                params.setForehead(value);
                break;
            case 13:
                params.setNose(value);
                break;
            case 14:
                params.redLevel = value;
                params.updateParam(value, "red_level");
                break;
            case 15:
                params.setMouth(value);
                break;
            case 16:
                params.canthus = value;
                params.updateParam(value, "intensity_canthus");
                break;
            case 17:
                params.eyeSpace = value;
                params.updateParam(value, "intensity_eye_space");
                break;
            case 18:
                params.eyeRotate = value;
                params.updateParam(value, "intensity_eye_rotate");
                break;
            case 19:
                params.longNose = value;
                params.updateParam(value, "intensity_long_nose");
                break;
            case 20:
                params.philtrum = value;
                params.updateParam(value, "intensity_philtrum");
                break;
            case 21:
                params.smile = value;
                params.updateParam(value, "intensity_smile");
                break;
            case 22:
                params.cheekLong = value;
                params.updateParam(value, "cheek_long");
                break;
            case 23:
                params.sharpen = value;
                params.updateParam(value, "sharpen");
                break;
            case 24:
                params.eyeBright = value;
                params.updateParam(value, "eye_bright");
                break;
            case 25:
                params.toothWhiten = value;
                params.updateParam(value, "tooth_whiten");
                break;
            case 26:
                params.setRemovePouch(value);
                break;
            case 27:
                params.setRemoveNasolabialFolds(value);
                break;
            case 28:
                // Index 28 is the highest explicit case. A new parameter needs a case here and a
                // matching case in FaceParamGetter, or both will fall back to cheekThinning.
                params.faceShapeLevel = value;
                params.updateParam(value, "face_shape_level");
                break;
            // Any index not matched above ends up here, including negative indices and anything
            // above 28. FaceParamGetter falls back to cheekThinning the same way.
            default:
                params.setCheekThinning(value);
                break;
        }
    }
}
