package com.prilalia.app;

/**
 * Raw sound resources use type 0x11, and their entries run 0 through 6 in name order.
 */
public final class R$raw {
  public static final int call_end = 0x7f110000;

  public static final int call_match = 0x7f110001;

  public static final int call_money = 0x7f110002;

  public static final int call_ring = 0x7f110003;

  public static final int give_gift = 0x7f110004;

  public static final int msg_in = 0x7f110005;

  public static final int receive_gift = 0x7f110006;
}
