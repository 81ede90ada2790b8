/*
 * Reads one face beauty value from a shared BeautyEngine, choosing the field by an index set once
 * in the constructor. It is the read side of FaceParamSetter. For each index from 0 to 28 it
 * returns the field that the setter's case of the same index either assigns directly or hands to a
 * setter method of matching name.
 */
package app.beauty.control;

import app.theme.BeautyEngine;

public final class FaceParamGetter implements ParamValue  {
    /**
     * Fixed at construction. Values 0 to 28 each select a named field, so this instance always
     * reads the same one.
     */
    public final int index;
    public final BeautyEngine params;

    public FaceParamGetter(BeautyEngine params, int index) {
        this.index = index;
        this.params = params;
    }

    @Override
    public final double getValue() {
        // For example, index 14 returns redLevel, while index 29 or -1 goes to the default. Case
        // order has no effect, since each case returns at once.
        switch (index) {
            case 0:
                return params.colorLevel;
            case 1:
                return params.eyeCircle;
            case 2:
                return params.blurLevel;
            case 3:
                return params.browHeight;
            case 4:
                return params.browSpace;
            case 5:
                return params.eyeLid;
            case 6:
                return params.eyeHeight;
            case 7:
                return params.browThick;
            case 8:
                return params.lipThick;
            case 9:
                return params.faceThreed;
            case 10:
                return params.chin;
            case 11:
                return params.cheekV;
            case 12:
                return params.forehead;
            case 13:
                return params.nose;
            case 14:
                return params.redLevel;
            case 15:
                return params.mouth;
            case 16:
                return params.canthus;
            case 17:
                return params.eyeSpace;
            case 18:
                return params.eyeRotate;
            case 19:
                return params.longNose;
            case 20:
                return params.philtrum;
            case 21:
                return params.smile;
            case 22:
                return params.cheekLong;
            case 23:
                return params.sharpen;
            case 24:
                return params.eyeBright;
            case 25:
                return params.toothWhiten;
            case 26:
                return params.removePouch;
            case 27:
                return params.removeNasolabialFolds;
            case 28:
                return params.faceShapeLevel;
            // Any index outside 0 to 28 reads cheekThinning, which matches the setter's fallback.
            default:
                return params.cheekThinning;
        }
    }
}
