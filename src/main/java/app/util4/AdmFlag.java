/*
 * Enum of texture format flags; each constant carries its own fixed int code in value.
 */
package app.util4;

/**
 * 纹理格式
 */
public enum AdmFlag {

    FU_ADM_FLAG_COMMON_TEXTURE(0),

    FU_ADM_FLAG_EXTERNAL_OES_TEXTURE(1),

    FU_ADM_FLAG_NV21_TEXTURE(4),

    FU_ADM_FLAG_I420_TEXTURE(8),
    ;

    public final int value;

    AdmFlag(int value) {
        this.value = value;
    }
}
