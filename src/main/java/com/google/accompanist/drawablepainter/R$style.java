package com.google.accompanist.drawablepainter;

/**
 * Style resource ids that must match the packaged resources.
 */
public final class R$style {
    public static final int DialogWindowTheme = 2131951902;
    public static final int FloatingDialogTheme = 2131951907;
    public static final int FloatingDialogWindowTheme = 2131951908;
}
