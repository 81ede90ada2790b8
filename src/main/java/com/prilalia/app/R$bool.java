package com.prilalia.app;

public final class R$bool {
    /**
     * An ID, not the flag; read it with Resources.getBoolean.
     */
    public static final int rc_read_receipt = 2131034147;
}
