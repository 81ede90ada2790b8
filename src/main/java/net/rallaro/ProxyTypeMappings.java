/*
 * Slot per Proxy.Type ordinal: DIRECT holds 1, HTTP holds 2, SOCKS stays 0.
 */
package net.rallaro;

import java.net.Proxy;

/**
 * Proxy.Type 到分支序号的映射
 */
public abstract class ProxyTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        mapping[Proxy.Type.HTTP.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
