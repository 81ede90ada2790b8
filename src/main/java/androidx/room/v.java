/*
 * Sets up a beauty effect engine, restores its settings and exposes them by string key. For format
 * 3 the constructor creates the engine, loads a JSON snapshot of parameters from an MMKV store,
 * and pushes the stored values that differ from the engine's own. When nothing is stored it
 * applies a fixed first-run set instead. It then builds one map of setter objects and one of
 * getter objects, each bound to that engine by a numeric index. setParam() and getParam() only
 * look a key up in those maps and delegate, so they depend on the constructor having run the
 * format-3 branch. defaultParamRanges() is static and shares no state with instances.
 */
package androidx.room;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Objects;

import app.theme.BeautyEngine;
import app.beauty.control.CheekParamGetter;
import app.beauty.control.CheekParamSetter;
import app.beauty.control.FaceParamGetter;
import app.beauty.control.FaceParamSetter;
import app.beauty.control.ParamValue;
import app.beauty.control.ValueSetter;
import keys.BeautyKeys;
import lorvatec.SlimParamMap;
import model.ParamRange;
import params.BeautyParams;
import app.beauty.render.BundleInfo;
import tracking.FaceTracker;

/**
 * The app's beauty data (format 3): renderer holds the face effects renderer, engine the beauty
 * engine, filterPosition the chosen filter's position, setters the setter map and getters the
 * getter map by parameter key. The class's
 * library roles (Room, Sketch, ExoPlayer) are in vLibraryCopies, out of the build.
 */
public final class v {
    /**
     * Set to 0 by the format-3 branch and to -1 by every other format; no other member of this
     * class reads or writes it, so its value records which branch the constructor took.
     */
    public int filterPosition;
    /**
     * Holds the object returned by FaceTracker.create() for format 3; no method in this class
     * reads it back.
     */
    public Object renderer;
    /**
     * Declared as Object, so each use casts it to BeautyEngine. For format 3 it is the same
     * instance that every setter and getter entry was built with, so setParam(), getParam() and
     * the restore step all act on one shared engine.
     */
    public Object engine;
    /**
     * Declared as Object but read by setParam() through a cast to SlimParamMap. Storing any other
     * kind of object here makes that cast throw ClassCastException, and leaving it null makes the
     * lookup throw NullPointerException.
     */
    public Object setters;
    /**
     * Same contract as setters, but read by getParam(). Its keys and indices mirror the setter
     * map.
     */
    public Object getters;

    /**
     * A new map is built on each call. Its 37 keys are the same names the format-3 constructor
     * registers in its setter and getter maps, so setParam() and getParam() accept every one. blur_level is the
     * only entry whose last argument is not 1.0.
     */
    public static HashMap defaultParamRanges() {
        String bundle = BeautyKeys.BUNDLE;
        // A raw HashMap from key to ParamRange. Because a fresh map is returned each time, one
        // caller's edits never reach another caller. Callers must cast each value to ParamRange
        // themselves.
        HashMap defaultParams = new HashMap();
        // The first argument, 0.3, is also the value the constructor's first-run branch passes to
        // setColorLevel().
        defaultParams.put("color_level", new ParamRange(0.3, 0.0, 1.0));
        // 4.2 is also the value the first-run branch writes to blurLevel and sends under
        // blur_level.
        defaultParams.put("blur_level", new ParamRange(4.2, 0.0, 6.0));
        defaultParams.put("red_level", new ParamRange(0.3, 0.0, 1.0));
        // This 0.2 matches the first-run sharpen value, just as red_level's 0.3 matches the
        // first-run red_level.
        defaultParams.put("sharpen", new ParamRange(0.2, 0.0, 1.0));
        defaultParams.put("eye_bright", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("tooth_whiten", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("remove_pouch_strength", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("remove_nasolabial_folds_strength", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("face_threed", new ParamRange(0.0, 0.0, 1.0));
        // The first-run branch sends 0.0 under face_shape_level rather than this 1.0, and the
        // restore from stored data never sets it at all.
        defaultParams.put("face_shape_level", new ParamRange(1.0, 0.0, 1.0));
        defaultParams.put("cheek_thinning", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_long", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_circle", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_v", new ParamRange(0.5, 0.0, 1.0));
        defaultParams.put("cheek_narrow", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_short", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_small", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_cheekbones", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_lower_jaw", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("eye_enlarging", new ParamRange(0.4, 0.0, 1.0));
        defaultParams.put("intensity_eye_circle", new ParamRange(0.0, 0.0, 1.0));
        // For chin, forehead and mouth the first arguments here are 0.3, 0.3 and 0.4, while the
        // first-run branch calls setChin, setForehead and setMouth with 0.5 each.
        defaultParams.put("intensity_chin", new ParamRange(0.3, 0.5, 1.0));
        defaultParams.put("intensity_forehead", new ParamRange(0.3, 0.5, 1.0));
        // The first-run branch calls setNose(0.0) rather than using this 0.5.
        defaultParams.put("intensity_nose", new ParamRange(0.5, 0.0, 1.0));
        defaultParams.put("intensity_mouth", new ParamRange(0.4, 0.5, 1.0));
        defaultParams.put("intensity_canthus", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_eye_space", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_eye_rotate", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_long_nose", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_philtrum", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_smile", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_brow_height", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_brow_space", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_eye_lid", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_eye_height", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_brow_thick", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_lip_thick", new ParamRange(0.5, 0.5, 1.0));
        // The map has no fallback, so get() with a misspelt key returns null rather than a default
        // range.
        return defaultParams;
    }

    /**
     * Only format-3 instances hold the setter map in setters. Unknown keys are ignored without notice.
     */
    public void setParam(String str, double value) {
        // The cast assumes setters holds a SlimParamMap, which only the format-3 branch stores. On
        // any other instance setters is null: the cast still succeeds, and containsKey() on the
        // next line throws NullPointerException.
        HashMap map = (SlimParamMap) this.setters;
        // Keys absent from the map fall through with no effect. This includes filter_level and
        // blur_type, which the constructor sends to the engine but never registers. For example,
        // setParam("filter_level", 0.8) leaves the engine's filter level unchanged.
        if (map.containsKey(str)) {
            ((ValueSetter) map.get(str)).setValue(value);
        }
    }

    /**
     * Looks the key up in the getter map and returns whatever the bound ParamValue reports. The
     * same null and cast rules as setParam() apply to the getters field.
     */
    public double getParam(String key) {
        HashMap map = (SlimParamMap) this.getters;
        // Checking containsKey() first means getValue() is never called on a missing entry.
        if (map.containsKey(key)) {
            return ((ParamValue) map.get(key)).getValue();
        } else {
            // A result of 0.0 for an unknown key cannot be told apart from a parameter set to 0.0.
            // For example, getParam("filter_level") returns 0.0 even right after the first-run
            // branch sent 0.4 under that name, because filter_level has no getter.
            return 0.0;
        }
    }
    /**
     * Only format 3 sets anything up. Any other format sets filterPosition to -1 and leaves renderer,
     * engine, setters and getters null, so setParam() and getParam() cannot be used on it.
     */
    public v(int format, boolean attach) {
        switch (format) {
            // The steps run in a fixed order: create the renderer, build the engine, restore or
            // initialise its parameters, store it in engine, then build the setter and getter maps
            // from that field.
            case 3: {
                this.renderer = FaceTracker.create();
                BeautyEngine beautyEngine = new BeautyEngine(new BundleInfo(BeautyKeys.BUNDLE));
                // The stored parameters live in an MMKV instance opened by a fixed ID, under the
                // single key read on the next line. This constructor only reads that entry and
                // never writes it back.
                MMKV mmkvWithID = MMKV.mmkvWithID("faceunity");
                // decodeString() returns null when the key has never been written. A null or an
                // empty string both send the constructor to the first-run branch.
                String string = mmkvWithID.decodeString("faceBeautyData");
                BeautyParams beautyParams = null;
                if (string != null && !string.isEmpty()) {
                    // Gson fills BeautyParams from the JSON object by field name. Malformed JSON
                    // makes fromJson throw JsonSyntaxException, which escapes the constructor
                    // rather than falling back to the first-run values.
                    beautyParams = new Gson().fromJson(string, BeautyParams.class);
                }

                // With stored data present, the engine's face_shape_level, cheek_long and
                // cheek_circle are not taken from the snapshot, so they keep the values the new
                // engine started with. The other stored fields are compared one by one below.
                if (beautyParams != null) {
                    // Each parameter follows one pattern: compare the stored value with the
                    // engine's current field, and only if they differ, write the field and push
                    // the value under its key.
                    int blurType = beautyParams.blurType;
                    if (blurType != beautyEngine.blurType) {
                        beautyEngine.blurType = blurType;
                        beautyEngine.updateParam(blurType, "blur_type");
                    }
                    // For example, a stored blurLevel of 5.0 against an engine value of 4.2 sets
                    // the field to 5.0 and calls updateParam(5.0, "blur_level"). Equal values push
                    // nothing.
                    double blurLevel = beautyParams.blurLevel;
                    if (blurLevel != beautyEngine.blurLevel) {
                        beautyEngine.blurLevel = blurLevel;
                        beautyEngine.updateParam(blurLevel, "blur_level");
                    }

                    // Color level goes through setColorLevel() instead of a field write plus
                    // updateParam(). The comparison still reads the engine's colorLevel field, so
                    // that method must keep the field current for equal values to be skipped. The
                    // same holds for the other engine set...() calls in this block.
                    double colorLevel = beautyParams.colorLevel;
                    if (colorLevel != beautyEngine.colorLevel) {
                        beautyEngine.setColorLevel(colorLevel);
                    }

                    double redLevel = beautyParams.redLevel;
                    if (redLevel != beautyEngine.redLevel) {
                        beautyEngine.redLevel = redLevel;
                        beautyEngine.updateParam(redLevel, "red_level");
                    }

                    double sharpen = beautyParams.sharpen;
                    if (sharpen != beautyEngine.sharpen) {
                        beautyEngine.sharpen = sharpen;
                        beautyEngine.updateParam(sharpen, "sharpen");
                    }

                    double eyeBright = beautyParams.eyeBright;
                    if (eyeBright != beautyEngine.eyeBright) {
                        beautyEngine.eyeBright = eyeBright;
                        beautyEngine.updateParam(eyeBright, "eye_bright");
                    }

                    double toothWhiten = beautyParams.toothWhiten;
                    if (toothWhiten != beautyEngine.toothWhiten) {
                        beautyEngine.toothWhiten = toothWhiten;
                        beautyEngine.updateParam(toothWhiten, "tooth_whiten");
                    }

                    double removePouch = beautyParams.removePouch;
                    if (removePouch != beautyEngine.removePouch) {
                        beautyEngine.setRemovePouch(removePouch);
                    }

                    double removeNasolabialFolds = beautyParams.removeNasolabialFolds;
                    if (removeNasolabialFolds != beautyEngine.removeNasolabialFolds) {
                        beautyEngine.setRemoveNasolabialFolds(removeNasolabialFolds);
                    }

                    double cheekThinning = beautyParams.cheekThinning;
                    if (cheekThinning != beautyEngine.cheekThinning) {
                        beautyEngine.setCheekThinning(cheekThinning);
                    }

                    // cheekV is restored by a field write plus updateParam(), while cheekThinning
                    // just above goes through setCheekThinning(). Both keys still get
                    // FaceParamSetter entries in the maps below.
                    double cheekV = beautyParams.cheekV;
                    if (cheekV != beautyEngine.cheekV) {
                        beautyEngine.cheekV = cheekV;
                        beautyEngine.updateParam(cheekV, "cheek_v");
                    }

                    double cheekNarrow = beautyParams.cheekNarrow;
                    if (cheekNarrow != beautyEngine.cheekNarrow) {
                        beautyEngine.setCheekNarrow(cheekNarrow);
                    }

                    double cheekShort = beautyParams.cheekShort;
                    if (cheekShort != beautyEngine.cheekShort) {
                        beautyEngine.cheekShort = cheekShort;
                        beautyEngine.updateParam(cheekShort, "cheek_short");
                    }

                    double cheekSmall = beautyParams.cheekSmall;
                    if (cheekSmall != beautyEngine.cheekSmall) {
                        beautyEngine.setCheekSmall(cheekSmall);
                    }

                    // The BeautyParams field cheekbones is pushed under intensity_cheekbones.
                    // Several names in this block differ from their keys in this way, so adding a
                    // parameter means checking both names.
                    double cheekbones = beautyParams.cheekbones;
                    if (cheekbones != beautyEngine.cheekbones) {
                        beautyEngine.cheekbones = cheekbones;
                        beautyEngine.updateParam(cheekbones, "intensity_cheekbones");
                    }

                    double lowerJaw = beautyParams.lowerJaw;
                    if (lowerJaw != beautyEngine.lowerJaw) {
                        beautyEngine.lowerJaw = lowerJaw;
                        beautyEngine.updateParam(lowerJaw, "intensity_lower_jaw");
                    }

                    double eyeEnlarging = beautyParams.eyeEnlarging;
                    if (eyeEnlarging != beautyEngine.eyeEnlarging) {
                        beautyEngine.setEyeEnlarging(eyeEnlarging);
                    }

                    double eyeCircle = beautyParams.eyeCircle;
                    if (eyeCircle != beautyEngine.eyeCircle) {
                        beautyEngine.eyeCircle = eyeCircle;
                        beautyEngine.updateParam(eyeCircle, "intensity_eye_circle");
                    }

                    // Chin, forehead, nose and mouth are restored through engine methods. Their
                    // keys in the maps below are intensity_chin, intensity_forehead,
                    // intensity_nose and intensity_mouth, not the BeautyParams field names.
                    double chin = beautyParams.chin;
                    if (chin != beautyEngine.chin) {
                        beautyEngine.setChin(chin);
                    }

                    double forehead = beautyParams.forehead;
                    if (forehead != beautyEngine.forehead) {
                        beautyEngine.setForehead(forehead);
                    }

                    double nose = beautyParams.nose;
                    if (nose != beautyEngine.nose) {
                        beautyEngine.setNose(nose);
                    }

                    double mouth = beautyParams.mouth;
                    if (mouth != beautyEngine.mouth) {
                        beautyEngine.setMouth(mouth);
                    }

                    double canthus = beautyParams.canthus;
                    if (canthus != beautyEngine.canthus) {
                        beautyEngine.canthus = canthus;
                        beautyEngine.updateParam(canthus, "intensity_canthus");
                    }

                    double eyeSpace = beautyParams.eyeSpace;
                    if (eyeSpace != beautyEngine.eyeSpace) {
                        beautyEngine.eyeSpace = eyeSpace;
                        beautyEngine.updateParam(eyeSpace, "intensity_eye_space");
                    }

                    double eyeRotate = beautyParams.eyeRotate;
                    if (eyeRotate != beautyEngine.eyeRotate) {
                        beautyEngine.eyeRotate = eyeRotate;
                        beautyEngine.updateParam(eyeRotate, "intensity_eye_rotate");
                    }

                    double longNose = beautyParams.longNose;
                    if (longNose != beautyEngine.longNose) {
                        beautyEngine.longNose = longNose;
                        beautyEngine.updateParam(longNose, "intensity_long_nose");
                    }
                    double philtrum = beautyParams.philtrum;
                    if (philtrum != beautyEngine.philtrum) {
                        beautyEngine.philtrum = philtrum;
                        beautyEngine.updateParam(philtrum, "intensity_philtrum");
                    }

                    double smile = beautyParams.smile;
                    if (smile != beautyEngine.smile) {
                        beautyEngine.smile = smile;
                        beautyEngine.updateParam(smile, "intensity_smile");
                    }

                    double browHeight = beautyParams.browHeight;
                    if (browHeight != beautyEngine.browHeight) {
                        beautyEngine.browHeight = browHeight;
                        beautyEngine.updateParam(browHeight, "intensity_brow_height");
                    }

                    double browSpace = beautyParams.browSpace;
                    if (browSpace != beautyEngine.browSpace) {
                        beautyEngine.browSpace = browSpace;
                        beautyEngine.updateParam(browSpace, "intensity_brow_space");
                    }

                    double eyeLid = beautyParams.eyeLid;
                    if (eyeLid != beautyEngine.eyeLid) {
                        beautyEngine.eyeLid = eyeLid;
                        beautyEngine.updateParam(eyeLid, "intensity_eye_lid");
                    }

                    double eyeHeight = beautyParams.eyeHeight;
                    if (eyeHeight != beautyEngine.eyeHeight) {
                        beautyEngine.eyeHeight = eyeHeight;
                        beautyEngine.updateParam(eyeHeight, "intensity_eye_height");
                    }

                    double browThick = beautyParams.browThick;
                    if (browThick != beautyEngine.browThick) {
                        beautyEngine.browThick = browThick;
                        beautyEngine.updateParam(browThick, "intensity_brow_thick");
                    }

                    double lipThick = beautyParams.lipThick;
                    if (lipThick != beautyEngine.lipThick) {
                        beautyEngine.lipThick = lipThick;
                        beautyEngine.updateParam(lipThick, "intensity_lip_thick");
                    }

                    double faceThreed = beautyParams.faceThreed;
                    if (faceThreed != beautyEngine.faceThreed) {
                        beautyEngine.faceThreed = faceThreed;
                        beautyEngine.updateParam(faceThreed, "face_threed");
                    }

                    String filterName = beautyParams.filterName;
                    // The name is compared with equals() because it is a String, so equal text
                    // counts as unchanged. The snapshot must carry a filterName: a null value
                    // makes this call throw NullPointerException.
                    if (!filterName.equals(beautyEngine.filterName)) {
                        beautyEngine.setFilterName(filterName);
                    }

                    // filter_level is pushed to the engine here and in the first-run branch. It
                    // has no entry in the setter or getter maps, so after construction setParam()
                    // and getParam() cannot reach it.
                    double filterLevel = beautyParams.filterLevel;
                    if (filterLevel != beautyEngine.filterLevel) {
                        beautyEngine.filterLevel = filterLevel;
                        beautyEngine.updateParam(filterLevel, "filter_level");
                    }
                } else {
                    // These first-run values are set independently of defaultParamRanges(). cheek_v and
                    // eye_enlarging start at 0.0 here, while defaultParamRanges() lists 0.5 and 0.4. Nothing is
                    // written back to storage.
                    beautyEngine.setFilterName("ziran1");
                    // The first-run values cover only the filter name and level, blur type and
                    // level, sharpen, color, red, face shape, eye enlarging, cheek_v, nose,
                    // forehead, mouth and chin. Every other parameter keeps the engine's initial
                    // value.
                    beautyEngine.filterLevel = 0.4;
                    beautyEngine.updateParam(0.4, "filter_level");
                    beautyEngine.blurType = 2;
                    // blurType is an int, 2 here, and it is sent through the same updateParam()
                    // used for the double values.
                    beautyEngine.updateParam(2, "blur_type");
                    beautyEngine.sharpen = 0.2;
                    beautyEngine.updateParam(0.2, "sharpen");
                    beautyEngine.setColorLevel(0.3);
                    beautyEngine.redLevel = 0.3;
                    beautyEngine.updateParam(0.3, "red_level");
                    beautyEngine.blurLevel = 4.2;
                    beautyEngine.updateParam(4.2, "blur_level");
                    // Unlike the stored-data branch, this branch does set face_shape_level, to
                    // 0.0.
                    beautyEngine.faceShapeLevel = 0.0;
                    beautyEngine.updateParam(0.0, "face_shape_level");
                    beautyEngine.setEyeEnlarging(0.0);
                    beautyEngine.cheekV = 0.0;
                    beautyEngine.updateParam(0.0, "cheek_v");
                    beautyEngine.setNose(0.0);
                    beautyEngine.setForehead(0.5);
                    beautyEngine.setMouth(0.5);
                    beautyEngine.setChin(0.5);
                }

                // engine must be set before the maps are built, because every setter and getter below
                // is bound to this engine.
                this.engine = beautyEngine;
                // filterPosition starts at 0 whether or not the stored snapshot named a filter.
                this.filterPosition = 0;
                AbstractMap map = new SlimParamMap(6);
                BeautyEngine beautyEngine2 = (BeautyEngine) engine;
                // engine was assigned a new BeautyEngine just above, so this check cannot fail
                // here, and every entry receives that one instance.
                Objects.requireNonNull(beautyEngine2);
                // The second argument is the index that selects the parameter inside the engine.
                // FaceParamSetter indices run from 0 to 29, each used once, and CheekParamSetter
                // indices run from 0 to 6, each used once, giving 37 entries in all.
                map.put("color_level", new FaceParamSetter(beautyEngine2, 0));

                BeautyEngine beautyEngine3 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine3);
                map.put("blur_level", new FaceParamSetter(beautyEngine3, 2));

                BeautyEngine beautyEngine4 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine4);
                map.put("red_level", new FaceParamSetter(beautyEngine4, 14));

                BeautyEngine beautyEngine5 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine5);
                map.put("sharpen", new FaceParamSetter(beautyEngine5, 23));

                BeautyEngine beautyEngine6 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine6);
                map.put("eye_bright", new FaceParamSetter(beautyEngine6, 24));

                BeautyEngine beautyEngine7 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine7);
                map.put("tooth_whiten", new FaceParamSetter(beautyEngine7, 25));

                BeautyEngine beautyEngine8 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine8);
                map.put("remove_pouch_strength", new FaceParamSetter(beautyEngine8, 26));

                BeautyEngine beautyEngine9 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine9);
                map.put("remove_nasolabial_folds_strength", new FaceParamSetter(beautyEngine9, 27));

                BeautyEngine beautyEngine10 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine10);
                // face_shape_level takes face index 28 and cheek_thinning takes 29. Keys are not
                // put in index order, so an entry's index must be read from the entry itself, not
                // from its position in the list.
                map.put("face_shape_level", new FaceParamSetter(beautyEngine10, 28));

                BeautyEngine beautyEngine11 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine11);
                map.put("cheek_thinning", new FaceParamSetter(beautyEngine11, 29));

                BeautyEngine beautyEngine12 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine12);
                // cheek_v and cheek_thinning use FaceParamSetter, while other cheek_ keys below
                // use CheekParamSetter. The class, not the key prefix, decides which index space
                // applies.
                map.put("cheek_v", new FaceParamSetter(beautyEngine12, 11));

                BeautyEngine beautyEngine13 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine13);
                map.put("cheek_long", new FaceParamSetter(beautyEngine13, 22));

                BeautyEngine beautyEngine14 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine14);
                // From here through eye_enlarging the entries use CheekParamSetter, whose own
                // index space starts at 0. So cheek_circle's 0 and color_level's 0 are separate
                // indices.
                map.put("cheek_circle", new CheekParamSetter(beautyEngine14, 0));

                BeautyEngine beautyEngine15 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine15);
                map.put("cheek_narrow", new CheekParamSetter(beautyEngine15, 1));

                BeautyEngine beautyEngine16 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine16);
                map.put("cheek_short", new CheekParamSetter(beautyEngine16, 2));

                BeautyEngine beautyEngine17 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine17);
                map.put("cheek_small", new CheekParamSetter(beautyEngine17, 3));

                BeautyEngine beautyEngine18 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine18);
                map.put("intensity_cheekbones", new CheekParamSetter(beautyEngine18, 4));

                BeautyEngine beautyEngine19 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine19);
                map.put("intensity_lower_jaw", new CheekParamSetter(beautyEngine19, 5));

                BeautyEngine beautyEngine20 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine20);
                map.put("eye_enlarging", new CheekParamSetter(beautyEngine20, 6));

                BeautyEngine beautyEngine21 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine21);
                // The map returns to FaceParamSetter here, filling the face indices not yet used,
                // starting with 1.
                map.put("intensity_eye_circle", new FaceParamSetter(beautyEngine21, 1));

                BeautyEngine beautyEngine22 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine22);
                map.put("intensity_brow_height", new FaceParamSetter(beautyEngine22, 3));

                BeautyEngine beautyEngine23 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine23);
                map.put("intensity_brow_space", new FaceParamSetter(beautyEngine23, 4));

                BeautyEngine beautyEngine24 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine24);
                map.put("intensity_eye_lid", new FaceParamSetter(beautyEngine24, 5));

                BeautyEngine beautyEngine25 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine25);
                map.put("intensity_eye_height", new FaceParamSetter(beautyEngine25, 6));

                BeautyEngine beautyEngine26 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine26);
                map.put("intensity_brow_thick", new FaceParamSetter(beautyEngine26, 7));

                BeautyEngine beautyEngine27 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine27);
                map.put("intensity_lip_thick", new FaceParamSetter(beautyEngine27, 8));

                BeautyEngine beautyEngine28 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine28);
                map.put("face_threed", new FaceParamSetter(beautyEngine28, 9));

                BeautyEngine beautyEngine29 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine29);
                // intensity_chin takes 10. Index 11 went to cheek_v above, and intensity_forehead
                // resumes at 12.
                map.put("intensity_chin", new FaceParamSetter(beautyEngine29, 10));

                BeautyEngine beautyEngine30 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine30);
                map.put("intensity_forehead", new FaceParamSetter(beautyEngine30, 12));

                BeautyEngine beautyEngine31 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine31);
                map.put("intensity_nose", new FaceParamSetter(beautyEngine31, 13));

                BeautyEngine beautyEngine32 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine32);
                map.put("intensity_mouth", new FaceParamSetter(beautyEngine32, 15));

                BeautyEngine beautyEngine33 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine33);
                map.put("intensity_canthus", new FaceParamSetter(beautyEngine33, 16));

                BeautyEngine beautyEngine34 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine34);
                map.put("intensity_eye_space", new FaceParamSetter(beautyEngine34, 17));

                BeautyEngine beautyEngine35 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine35);
                map.put("intensity_eye_rotate", new FaceParamSetter(beautyEngine35, 18));

                BeautyEngine beautyEngine36 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine36);
                map.put("intensity_long_nose", new FaceParamSetter(beautyEngine36, 19));

                BeautyEngine beautyEngine37 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine37);
                map.put("intensity_philtrum", new FaceParamSetter(beautyEngine37, 20));

                BeautyEngine beautyEngine38 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine38);
                // intensity_smile takes 21, the last free face index, so now every index from 0 to
                // 29 is used.
                map.put("intensity_smile", new FaceParamSetter(beautyEngine38, 21));

                // The field is assigned only after all 37 entries are in the map.
                this.setters = map;

                // Every key here uses the same class kind and index as in the setter map. If the
                // two drift apart, getParam() reads a different parameter than setParam() writes.
                AbstractMap map2 = new SlimParamMap(7);

                // Each getter is built with the same engine instance as the setter for its key.
                BeautyEngine beautyEngine39 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine39);
                map2.put("color_level", new FaceParamGetter(beautyEngine39, 0));

                BeautyEngine beautyEngine40 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine40);
                map2.put("blur_level", new FaceParamGetter(beautyEngine40, 2));

                BeautyEngine beautyEngine41 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine41);
                map2.put("red_level", new FaceParamGetter(beautyEngine41, 14));

                BeautyEngine beautyEngine42 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine42);
                map2.put("sharpen", new FaceParamGetter(beautyEngine42, 23));

                BeautyEngine beautyEngine43 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine43);
                map2.put("eye_bright", new FaceParamGetter(beautyEngine43, 24));

                BeautyEngine beautyEngine44 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine44);
                map2.put("tooth_whiten", new FaceParamGetter(beautyEngine44, 25));

                BeautyEngine beautyEngine45 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine45);
                map2.put("remove_pouch_strength", new FaceParamGetter(beautyEngine45, 26));

                BeautyEngine beautyEngine46 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine46);
                map2.put("remove_nasolabial_folds_strength", new FaceParamGetter(beautyEngine46, 27));

                BeautyEngine beautyEngine47 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine47);
                map2.put("face_shape_level", new FaceParamGetter(beautyEngine47, 28));

                BeautyEngine beautyEngine48 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine48);
                map2.put("cheek_thinning", new FaceParamGetter(beautyEngine48, 29));

                BeautyEngine beautyEngine49 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine49);
                map2.put("cheek_v", new FaceParamGetter(beautyEngine49, 11));

                BeautyEngine beautyEngine50 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine50);
                map2.put("cheek_long", new FaceParamGetter(beautyEngine50, 22));

                BeautyEngine beautyEngine51 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine51);
                // cheek_circle switches to CheekParamGetter with index 0, as in the setter map. A
                // FaceParamGetter with index 0 here would behave exactly like the color_level
                // getter.
                map2.put("cheek_circle", new CheekParamGetter(beautyEngine51, 0));

                BeautyEngine beautyEngine52 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine52);
                map2.put("cheek_narrow", new CheekParamGetter(beautyEngine52, 1));

                BeautyEngine beautyEngine53 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine53);
                map2.put("cheek_short", new CheekParamGetter(beautyEngine53, 2));

                BeautyEngine beautyEngine54 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine54);
                map2.put("cheek_small", new CheekParamGetter(beautyEngine54, 3));

                BeautyEngine beautyEngine55 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine55);
                map2.put("intensity_cheekbones", new CheekParamGetter(beautyEngine55, 4));

                BeautyEngine beautyEngine56 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine56);
                map2.put("intensity_lower_jaw", new CheekParamGetter(beautyEngine56, 5));

                BeautyEngine beautyEngine57 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine57);
                map2.put("eye_enlarging", new CheekParamGetter(beautyEngine57, 6));

                BeautyEngine beautyEngine58 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine58);
                // The remaining entries return to FaceParamGetter, each with the index the setter
                // map gave its key.
                map2.put("intensity_eye_circle", new FaceParamGetter(beautyEngine58, 1));

                BeautyEngine beautyEngine59 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine59);
                map2.put("intensity_brow_height", new FaceParamGetter(beautyEngine59, 3));

                BeautyEngine beautyEngine60 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine60);
                map2.put("intensity_brow_space", new FaceParamGetter(beautyEngine60, 4));

                BeautyEngine beautyEngine61 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine61);
                map2.put("intensity_eye_lid", new FaceParamGetter(beautyEngine61, 5));

                BeautyEngine beautyEngine62 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine62);
                map2.put("intensity_eye_height", new FaceParamGetter(beautyEngine62, 6));

                BeautyEngine beautyEngine63 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine63);
                map2.put("intensity_brow_thick", new FaceParamGetter(beautyEngine63, 7));

                BeautyEngine beautyEngine64 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine64);
                map2.put("intensity_lip_thick", new FaceParamGetter(beautyEngine64, 8));

                BeautyEngine beautyEngine65 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine65);
                map2.put("face_threed", new FaceParamGetter(beautyEngine65, 9));

                BeautyEngine beautyEngine66 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine66);
                map2.put("intensity_chin", new FaceParamGetter(beautyEngine66, 10));

                BeautyEngine beautyEngine67 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine67);
                map2.put("intensity_forehead", new FaceParamGetter(beautyEngine67, 12));

                BeautyEngine beautyEngine68 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine68);
                map2.put("intensity_nose", new FaceParamGetter(beautyEngine68, 13));

                BeautyEngine beautyEngine69 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine69);
                map2.put("intensity_mouth", new FaceParamGetter(beautyEngine69, 15));

                BeautyEngine beautyEngine70 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine70);
                map2.put("intensity_canthus", new FaceParamGetter(beautyEngine70, 16));

                BeautyEngine beautyEngine71 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine71);
                map2.put("intensity_eye_space", new FaceParamGetter(beautyEngine71, 17));

                BeautyEngine beautyEngine72 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine72);
                map2.put("intensity_eye_rotate", new FaceParamGetter(beautyEngine72, 18));

                BeautyEngine beautyEngine73 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine73);
                map2.put("intensity_long_nose", new FaceParamGetter(beautyEngine73, 19));

                BeautyEngine beautyEngine74 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine74);
                map2.put("intensity_philtrum", new FaceParamGetter(beautyEngine74, 20));

                BeautyEngine beautyEngine75 = (BeautyEngine) engine;
                Objects.requireNonNull(beautyEngine75);
                map2.put("intensity_smile", new FaceParamGetter(beautyEngine75, 21));

                // As with setters, getters is assigned only once all 37 getters are in the map.
                this.getters = map2;
                // The break keeps the format-3 path from falling into the default branch, which
                // would overwrite filterPosition with -1.
                break;
            }
            // Every format other than 3 lands here, including 0 and negative values.
            default:
                // For example, new v(2, false) ends with filterPosition at -1, so only the
                // format-3 path ever produces 0.
                this.filterPosition = -1;
                break;
        }
    }


}
