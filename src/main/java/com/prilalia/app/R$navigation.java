package com.prilalia.app;

/**
 * This is the single navigation graph, with type 0x0f and entry 0, which gives an ID of
 * 0x7f0f0000.
 */
public final class R$navigation {
  public static final int nav_graph = 0x7f0f0000;
}
