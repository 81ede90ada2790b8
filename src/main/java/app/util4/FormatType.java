/*
 * Enum of buffer formats; each constant carries a distinct int code in value, and the declaration
 * order does not follow code order.
 */
package app.util4;

/**
 * Buffer格式
 */
public enum FormatType {

    FU_FORMAT_NV21_BUFFER(2),

    FU_FORMAT_RGBA_BUFFER(4),

    FU_FORMAT_I420_BUFFER(13),

    FU_FORMAT_YUV_BUFFER(0),
    ;

    public final int value;

    FormatType(int value) {
        this.value = value;
    }
}
