/*
 * Holds four integer beauty-filter levels (whiteness, smooth, ruddy, bright) as a mutable value
 * object with getters, setters and a readable toString; nothing here applies the levels to video.
 */
package cn.rongcloud.beauty;

public class RCRTCBeautyOption {

    private int whitenessLevel;
    private int smoothLevel;
    private int ruddyLevel;
    private int brightLevel;

    /**
     * Argument order is whiteness, smooth, ruddy, bright, which differs from the getter order
     * below; values are stored as given, with no range check or clamping, so negative or very
     * large levels pass through unchanged.
     */
    public RCRTCBeautyOption(int whitenessLevel, int smoothLevel, int ruddyLevel, int brightLevel) {
        this.whitenessLevel = whitenessLevel;
        this.smoothLevel = smoothLevel;
        this.ruddyLevel = ruddyLevel;
        this.brightLevel = brightLevel;
    }


    public int getBrightLevel() {
        return brightLevel;
    }

    public int getRuddyLevel() {
        return ruddyLevel;
    }

    public int getSmoothLevel() {
        return smoothLevel;
    }

    public int getWhitenessLevel() {
        return whitenessLevel;
    }

    public void setBrightLevel(int brightLevel) {
        this.brightLevel = brightLevel;
    }

    public void setRuddyLevel(int ruddyLevel) {
        this.ruddyLevel = ruddyLevel;
    }

    public void setSmoothLevel(int smoothLevel) {
        this.smoothLevel = smoothLevel;
    }

    public void setWhitenessLevel(int whitenessLevel) {
        this.whitenessLevel = whitenessLevel;
    }

    @Override
    public String toString() {
        return "RCRTCBeautyOption{" +
                "whitenessLevel=" + whitenessLevel +
                ", smoothLevel=" + smoothLevel +
                ", ruddyLevel=" + ruddyLevel +
                ", brightLevel=" + brightLevel +
                '}';
    }
}
