package com.google.accompanist.drawablepainter;

/**
 * Resource ids. The values must match the packaged resource table.
 */
public final class R$color {
    public static final int vector_tint_color = 2131100573;
    public static final int vector_tint_theme_color = 2131100574;
}
