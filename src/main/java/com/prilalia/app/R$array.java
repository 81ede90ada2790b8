package com.prilalia.app;

public final class R$array {
    /**
     * An ID, not the items; the elements are read through a Resources array getter.
     */
    public static final int danmaku_text_contents = 2130903043;
}
