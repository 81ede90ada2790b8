/*
 * Plain data holder with no logic: one public field per beauty setting, with the blur mode as an
 * int, each strength level as a double and the filter by name.
 */
package params;

/**
 * The beauty settings as saved (Gson JSON in MMKV "faceunity" under "faceBeautyData") and read back
 * into the beauty engine on start.
 */
public final class BeautyParams {
    /**
     * Gson matches JSON keys to these field names by default, so renaming a field stops its saved
     * value from being read back.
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
    public double cheekThinning;
    public double cheekV;
    public double cheekNarrow;
    public double cheekShort;
    public double cheekSmall;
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
    public double filterLevel;
    /**
     * When the saved JSON lacks a key, this reads back as null and the numeric fields as zero.
     */
    public String filterName;
}
