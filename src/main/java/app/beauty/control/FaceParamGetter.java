package app.beauty.control;

import app.theme.BeautyEngine;

/**
 * Reads the field that FaceParamSetter writes for the same index. Changing the numbering here
 * without changing it there breaks read-back.
 */
public final class FaceParamGetter implements ParamValue  {
    public final int index;
    public final BeautyEngine params;

    public FaceParamGetter(BeautyEngine params, int index) {
        this.index = index;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (index) {
            case 0:
                return params.smoothLevel;
            case 1:
                return params.intensityEyeCircle;
            case 2:
                return params.blurLevel;
            case 3:
                return params.intensityBrowHeight;
            case 4:
                return params.intensityBrowSpace;
            case 5:
                return params.intensityEyeLid;
            case 6:
                return params.intensityEyeHeight;
            case 7:
                return params.intensityBrowThick;
            case 8:
                return params.intensityLipThick;
            case 9:
                return params.faceThreeD;
            case 10:
                return params.whitenLevel;
            case 11:
                return params.cheekV;
            case 12:
                return params.faceSlimLevel;
            case 13:
                return params.jawSlimLevel;
            case 14:
                return params.redLevel;
            case 15:
                return params.noseSlimLevel;
            case 16:
                return params.intensityCanthus;
            case 17:
                return params.intensityEyeSpace;
            case 18:
                return params.intensityEyeRotate;
            case 19:
                return params.intensityLongNose;
            case 20:
                return params.intensityPhiltrum;
            case 21:
                return params.intensitySmile;
            case 22:
                return params.cheekLong;
            case 23:
                return params.sharpen;
            case 24:
                return params.eyeBright;
            case 25:
                return params.toothWhiten;
            case 26:
                return params.strengthLevel;
            case 27:
                return params.contrastLevel;
            case 28:
                return params.faceShapeLevel;
            // Any index outside 0 to 28 reads faceScaleLevel, which matches the setter's fallback.
            default:
                return params.faceScaleLevel;
        }
    }
}
