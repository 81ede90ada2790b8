package com.prilalia.app;

public final class R$menu {
    /**
     * An ID for MenuInflater.inflate, not a Menu; inflating it adds its items to the menu passed
     * in.
     */
    public static final int menu_main = 2131558400;
}
