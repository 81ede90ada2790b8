/*
 * The setters here store a value in its public field and then pass it, with its bundle key, to
 * updateParam from BaseEffectParams. setFilterName instead sends a string parameter, either at
 * once through controller() or, while deferred is set, as a pending action. buildParams reads
 * every field back into one map, so fields with no setter in this class, such as blurLevel or
 * cheekV, are read only there. createFilter hands out a single shared empty filter.
 */
package app.theme;

import java.util.LinkedHashMap;

import app.beauty.render.BundleInfo;
import effect.BaseEffectParams;
import filter.BaseFilter;

/**
 * The beauty effect's parameters (skin, face shape, filter) on the FaceUnity beauty bundle. Each
 * field holds the value last sent under its bundle key; buildParams gives them all for loading.
 */
public final class BeautyEngine extends BaseEffectParams {
    /**
     * One empty anonymous BaseFilter, created once and shared by every instance; createFilter
     * returns it instead of making a new filter per call.
     */
    private static final BaseFilter FILTER = new BaseFilter() {
    };

    /**
     * Held as an int, but buildParams sends it as a double, so 2 goes out as 2.0.
     */
    public int blurType;
    public double blurLevel;
    public double colorLevel;
    public double redLevel;
    public double sharpen;
    public double eyeBright;
    public double toothWhiten;
    public double removePouch;
    public double removeNasolabialFolds;
    public double faceShapeLevel;
    public double cheekThinning;
    public double cheekV;
    public double cheekNarrow;
    public double cheekShort;
    public double cheekSmall;
    public double cheekLong;
    public double cheekCircle;
    public double cheekbones;
    public double lowerJaw;
    public double eyeEnlarging;
    public double eyeCircle;
    public double chin;
    public double forehead;
    public double nose;
    public double mouth;
    public double canthus;
    public double eyeSpace;
    public double eyeRotate;
    public double longNose;
    public double philtrum;
    public double smile;
    public double browHeight;
    public double browSpace;
    public double browThick;
    public double eyeLid;
    public double eyeHeight;
    public double lipThick;
    public double faceThreed;
    /**
     * filterLevel starts at 1.0 and filterName at "origin"; every other field starts at Java's
     * default of 0 until set.
     */
    public double filterLevel = 1.0d;
    public String filterName = "origin";

    public BeautyEngine(BundleInfo bundle) {
        super(bundle);
    }

    /**
     * The field is written before updateParam, so a buildParams call made after this setter
     * already carries the new value.
     */
    public final void setColorLevel(double value) {
        this.colorLevel = value;
        updateParam(value, "color_level");
    }

    public final void setRemovePouch(double value) {
        this.removePouch = value;
        updateParam(value, "remove_pouch_strength");
    }

    /**
     * The bundle key differs from the field name; it must stay equal to the key buildParams uses
     * for this field, or the two paths would write different parameters.
     */
    public final void setRemoveNasolabialFolds(double value) {
        this.removeNasolabialFolds = value;
        updateParam(value, "remove_nasolabial_folds_strength");
    }

    public final void setCheekThinning(double value) {
        this.cheekThinning = value;
        updateParam(value, "cheek_thinning");
    }

    public final void setCheekNarrow(double value) {
        this.cheekNarrow = value;
        updateParam(value, "cheek_narrow");
    }

    public final void setCheekSmall(double value) {
        this.cheekSmall = value;
        updateParam(value, "cheek_small");
    }

    public final void setEyeEnlarging(double value) {
        this.eyeEnlarging = value;
        updateParam(value, "eye_enlarging");
    }

    /**
     * The chin, forehead, nose and mouth setters use the intensity_ keys, the same ones
     * buildParams puts for these fields.
     */
    public final void setChin(double value) {
        this.chin = value;
        updateParam(value, "intensity_chin");
    }

    public final void setForehead(double value) {
        this.forehead = value;
        updateParam(value, "intensity_forehead");
    }

    public final void setNose(double value) {
        this.nose = value;
        updateParam(value, "intensity_nose");
    }

    public final void setMouth(double value) {
        this.mouth = value;
        updateParam(value, "intensity_mouth");
    }

    public final void setFilterName(String name) {
        this.filterName = name;
        // While deferred, the call is kept in pendingActions under "filter_name" instead of being
        // sent; the lambda captures name now, so the queued action sends this value even if
        // filterName changes later.
        if (deferred) {
            pendingActions.put("filter_name", () -> controller().setItemStringParam(handle, "filter_name", name));
        } else {
            controller().setItemStringParam(handle, "filter_name", name);
        }
    }

    /**
     * The map holds one entry per field, 40 in all: filter_name as a String and every other value
     * as a double, in the order of the puts below.
     */
    @Override
    public LinkedHashMap buildParams() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("blur_type", (double) blurType);
        map.put("blur_level", blurLevel);
        map.put("color_level", colorLevel);
        map.put("red_level", redLevel);
        map.put("sharpen", sharpen);
        map.put("eye_bright", eyeBright);
        map.put("tooth_whiten", toothWhiten);
        map.put("remove_pouch_strength", removePouch);
        map.put("remove_nasolabial_folds_strength", removeNasolabialFolds);
        map.put("face_shape_level", faceShapeLevel);
        map.put("cheek_thinning", cheekThinning);
        map.put("cheek_v", cheekV);
        map.put("cheek_narrow", cheekNarrow);
        map.put("cheek_short", cheekShort);
        map.put("cheek_small", cheekSmall);
        map.put("cheek_long", cheekLong);
        map.put("cheek_circle", cheekCircle);
        map.put("intensity_cheekbones", cheekbones);
        map.put("intensity_lower_jaw", lowerJaw);
        map.put("eye_enlarging", eyeEnlarging);
        map.put("intensity_eye_circle", eyeCircle);
        map.put("intensity_chin", chin);
        map.put("intensity_forehead", forehead);
        map.put("intensity_nose", nose);
        map.put("intensity_mouth", mouth);
        map.put("intensity_canthus", canthus);
        map.put("intensity_eye_space", eyeSpace);
        map.put("intensity_eye_rotate", eyeRotate);
        map.put("intensity_long_nose", longNose);
        map.put("intensity_philtrum", philtrum);
        map.put("intensity_smile", smile);
        map.put("intensity_brow_height", browHeight);
        map.put("intensity_brow_space", browSpace);
        map.put("intensity_brow_thick", browThick);
        map.put("intensity_eye_lid", eyeLid);
        map.put("intensity_eye_height", eyeHeight);
        map.put("intensity_lip_thick", lipThick);
        map.put("face_threed", faceThreed);
        map.put("filter_level", filterLevel);
        map.put("filter_name", filterName);
        return map;
    }

    @Override
    public BaseFilter createFilter() {
        return FILTER;
    }
}
