/*
 * Holds a fixed set of per-vendor Android push settings (channel IDs, image URLs, categories,
 * importance levels and a Vivo type) and returns them through getters for the
 * RCCallPlusAndroidPushConfig interface. The nested Builder's build creates instances: its setters
 * record values in mutable fields, and build copies them in one constructor call into the final
 * fields here. Every value the builder leaves unset stays null, except the HW importance, which
 * starts at NORMAL. The object keeps no other state, so once built it does not change.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAndroidPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusImportanceHW;
import cn.rongcloud.callplus.api.RCCallPlusImportanceHonor;
import cn.rongcloud.callplus.api.RCCallPlusVivoType;

/**
 * Android push configuration
 */
public final class CallPlusAndroidPushConfigImpl implements RCCallPlusAndroidPushConfig {
    /**
     * All fields are final and assigned only in the constructor; any of them may be null when the
     * builder left it unset or was given null.
     */
    private final String mCategoryHW;
    private final String mCategoryVivo;
    private final String mChannelIdFCM;
    private final String mChannelIdHW;
    private final String mChannelIdMi;
    private final String mChannelIdOPPO;
    private final String mCollapseKeyFCM;
    private final String mImageUrlFCM;
    private final String mImageUrlHW;
    private final String mImageUrlMi;
    private final RCCallPlusImportanceHonor mImportanceHONOR;
    private final RCCallPlusImportanceHW mImportanceHW;
    private final RCCallPlusVivoType mTypeVivo;
    private final String mImageUrlHONOR;

    /**
     * Parameters arrive in a different order from the field declarations (Mi first, HONOR last),
     * so callers must pass values in exactly this order; swapping two String arguments still
     * compiles but stores a value under the wrong vendor field.
     */
    public CallPlusAndroidPushConfigImpl(String mChannelIdMi, String mImageUrlMi, String mChannelIdHW, String mImageUrlHW,
                                         RCCallPlusImportanceHW importanceHW, String mCategoryHW, String mChannelIdOPPO,
                                         RCCallPlusVivoType typeVivo, String mCategoryVivo, String collapseKeyFCM, String imageUrlFCM,
                                         String mChannelIdFCM, RCCallPlusImportanceHonor importanceHONOR, String imageUrlHONOR) {
        this.mCategoryHW = mCategoryHW;
        this.mCategoryVivo = mCategoryVivo;
        this.mChannelIdFCM = mChannelIdFCM;
        this.mChannelIdHW = mChannelIdHW;
        this.mChannelIdMi = mChannelIdMi;
        this.mChannelIdOPPO = mChannelIdOPPO;
        this.mCollapseKeyFCM = collapseKeyFCM;
        this.mImageUrlFCM = imageUrlFCM;
        this.mImageUrlHW = mImageUrlHW;
        this.mImageUrlMi = mImageUrlMi;
        this.mImportanceHONOR = importanceHONOR;
        this.mImportanceHW = importanceHW;
        this.mTypeVivo = typeVivo;
        this.mImageUrlHONOR = imageUrlHONOR;
    }

    public String getCategoryHW() {
        return mCategoryHW;
    }

    public String getCategoryVivo() {
        return mCategoryVivo;
    }

    public String getChannelIdFCM() {
        return mChannelIdFCM;
    }

    public String getChannelIdHW() {
        return mChannelIdHW;
    }

    public String getChannelIdMi() {
        return mChannelIdMi;
    }

    public String getChannelIdOPPO() {
        return mChannelIdOPPO;
    }

    public String getCollapseKeyFCM() {
        return mCollapseKeyFCM;
    }

    public String getImageUrlFCM() {
        return mImageUrlFCM;
    }

    public String getImageUrlHONOR() {
        return mImageUrlHONOR;
    }

    public String getImageUrlHW() {
        return mImageUrlHW;
    }

    public String getImageUrlMi() {
        return mImageUrlMi;
    }

    public RCCallPlusImportanceHonor getImportanceHONOR() {
        return mImportanceHONOR;
    }

    public RCCallPlusImportanceHW getImportanceHW() {
        return mImportanceHW;
    }

    public RCCallPlusVivoType getTypeVivo() {
        return mTypeVivo;
    }

    @Override
    public String toString() {
        // Enum fields go through name() behind a null check because they can be null; String
        // fields are concatenated directly, so an unset one prints as the text null inside quotes.
        // Example: a fresh builder with only setChannelIdMi("c") builds a config that prints
        // mChannelIdMi='c', mImportanceHW=NORMAL, mTypeVivo=null and 'null' for the other strings.
        return "CallPlusAndroidPushConfig{" +
                "mChannelIdMi='" + mChannelIdMi + '\'' +
                ", mImageUrlMi='" + mImageUrlMi + '\'' +
                ", mChannelIdHW='" + mChannelIdHW + '\'' +
                ", mImageUrlHW='" + mImageUrlHW + '\'' +
                ", mImportanceHW=" + (mImportanceHW == null ? "null" : mImportanceHW.name()) +
                ", mCategoryHW='" + mCategoryHW + '\'' +
                ", mChannelIdOPPO='" + mChannelIdOPPO + '\'' +
                ", mTypeVivo=" + (mTypeVivo == null ? "null" : mTypeVivo.name()) +
                ", mCategoryVivo='" + mCategoryVivo + '\'' +
                ", mCollapseKeyFCM='" + mCollapseKeyFCM + '\'' +
                ", mImageUrlFCM='" + mImageUrlFCM + '\'' +
                ", mChannelIdFCM='" + mChannelIdFCM + '\'' +
                ", mImportanceHONOR=" + (mImportanceHONOR == null ? "null" : mImportanceHONOR.name()) +
                ", mImageUrlHONOR='" + mImageUrlHONOR + '\'' +
                '}';
    }

    /**
     * Android push config builder
     */
    public static class Builder extends RCCallPlusAndroidPushConfig.Builder {
        /**
         * Builder state; each setter overwrites one field and returns this for chaining, nothing
         * is validated, so null or empty strings pass straight into the built config, and calling
         * a setter twice keeps only the last value.
         */
        private String categoryHW;
        private String categoryVivo;
        private String channelIdFCM;
        private String channelIdHW;
        private String channelIdMi;
        private String channelIdOPPO;
        private String collapseKeyFCM;
        private String imageUrlFCM;
        private String imageUrlHW;
        private String imageUrlMi;
        private String mImageUrlHONOR;
        private RCCallPlusImportanceHonor mImportanceHONOR;
        /**
         * The only field with a default: a config built without setImportanceHW carries NORMAL,
         * whereas mImportanceHONOR and typeVivo stay null when unset.
         */
        private RCCallPlusImportanceHW importanceHW = RCCallPlusImportanceHW.NORMAL;
        private RCCallPlusVivoType typeVivo;

        @Override
        public RCCallPlusAndroidPushConfig build() {
            // Creates a new config on each call from the current builder values, so the builder
            // can be reused and later setter calls do not alter configs already built. Arguments
            // follow the constructor's parameter order, not the field order above.
            return new CallPlusAndroidPushConfigImpl(channelIdMi, imageUrlMi, channelIdHW,
                    imageUrlHW, importanceHW, categoryHW, channelIdOPPO, typeVivo,
                    categoryVivo, collapseKeyFCM, imageUrlFCM, channelIdFCM, mImportanceHONOR, mImageUrlHONOR);
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setCategoryHW(String category) {
            this.categoryHW = category;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setCategoryVivo(String category) {
            this.categoryVivo = category;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setChannelIdFCM(String channelId) {
            this.channelIdFCM = channelId;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setChannelIdHW(String channelId) {
            this.channelIdHW = channelId;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setChannelIdMi(String channelId) {
            this.channelIdMi = channelId;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setChannelIdOPPO(String channelId) {
            this.channelIdOPPO = channelId;
            return this;
        }

        /**
         * The setter name differs from the getter name (getCollapseKeyFCM); the value lands in
         * collapseKeyFCM and reaches mCollapseKeyFCM on build.
         */
        @Override
        public RCCallPlusAndroidPushConfig.Builder setFcmCollapseKey(String fcmCollapseKey) {
            this.collapseKeyFCM = fcmCollapseKey;
            return this;
        }

        /**
         * Stored as imageUrlFCM and read back later through getImageUrlFCM.
         */
        @Override
        public RCCallPlusAndroidPushConfig.Builder setFcmImageUrl(String imageUrl) {
            this.imageUrlFCM = imageUrl;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setImageUrlHW(String imageUrl) {
            this.imageUrlHW = imageUrl;
            return this;
        }

        /**
         * Stored in mImageUrlHONOR, which build passes last and the config returns from
         * getImageUrlHONOR.
         */
        @Override
        public RCCallPlusAndroidPushConfig.Builder setImageUrlHonor(String imageUrl) {
            this.mImageUrlHONOR = imageUrl;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setImageUrlMi(String imageUrl) {
            this.imageUrlMi = imageUrl;
            return this;
        }

        /**
         * Passing null replaces the NORMAL default with null; the built config then returns null
         * from getImportanceHW and toString prints null for it.
         */
        @Override
        public RCCallPlusAndroidPushConfig.Builder setImportanceHW(RCCallPlusImportanceHW importance) {
            this.importanceHW = importance;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setImportanceHonor(RCCallPlusImportanceHonor importance) {
            this.mImportanceHONOR = importance;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setTypeVivo(RCCallPlusVivoType type) {
            this.typeVivo = type;
            return this;
        }
    }
}
