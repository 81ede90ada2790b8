/*
 * Mutable holder of the divider drawing settings that BasePickerDialog hands to every wheel it
 * builds; only alpha is fixed, at 220.
 */
package app.picker;

import text.StringUtils;

/**
 *
 * 分隔线设置
 *
 */
public final class DividerConfig {
    public boolean visible = true;
    public int color = 0xFF83CDE6;
    public final int alpha = 220;
    public int secondaryColor = 0xFFeeeeee;
    public int shadowAlpha = 100;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("visible=false,color=").append(color).append(",alpha=");
        return StringUtils.appendCount(alpha, ",thick=2.0", builder);
    }
}
