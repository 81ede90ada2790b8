package com.prilalia.app;

/**
 * Resource IDs for mipmap images, each packed as 0xPPTTEEEE: package byte, type byte, entry index.
 * For duanshipin_00000, 0x7f0e001d splits into package 0x7f, type 0x0e and entry 0x001d = 29.
 * These fields are compile-time constants, so callers keep copies of the numbers and must be
 * rebuilt when any value changes.
 */
public final class R$mipmap {
  public static final int duanshipin_00000 = 0x7f0e001d;

  public static final int duanshipin_00029 = 0x7f0e001e;

  /**
   * Entry indexes are not contiguous. 0x001e above jumps to 0x003a here, so no code should walk a
   * range of IDs to find images.
   */
  public static final int guangchang_00000 = 0x7f0e003a;

  public static final int guangchang_00029 = 0x7f0e003b;

  public static final int ic_launcher = 0x7f0e003c;

  public static final int ic_launcher_background = 0x7f0e003d;

  public static final int ic_launcher_foreground = 0x7f0e003e;

  public static final int ic_launcher_round = 0x7f0e003f;

  /**
   * The img_ entries are numbered in name order, not numeric order: img_1 is 0x0105 and img_10 is
   * 0x0106. Adding 2 to img_0 gives 0x7f0e0106, which is img_10, so look each image up by name
   * rather than by arithmetic.
   */
  public static final int img_0 = 0x7f0e0104;

  public static final int img_1 = 0x7f0e0105;

  public static final int img_10 = 0x7f0e0106;

  public static final int img_11 = 0x7f0e0107;

  public static final int img_12 = 0x7f0e0108;

  public static final int img_13 = 0x7f0e0109;

  public static final int img_14 = 0x7f0e010a;

  public static final int img_15 = 0x7f0e010b;

  public static final int img_16 = 0x7f0e010c;

  public static final int img_17 = 0x7f0e010d;

  public static final int img_18 = 0x7f0e010e;

  public static final int img_19 = 0x7f0e010f;

  public static final int img_2 = 0x7f0e0110;

  public static final int img_20 = 0x7f0e0111;

  public static final int img_21 = 0x7f0e0112;

  public static final int img_22 = 0x7f0e0113;

  public static final int img_23 = 0x7f0e0114;

  public static final int img_24 = 0x7f0e0115;

  public static final int img_25 = 0x7f0e0116;

  public static final int img_26 = 0x7f0e0117;

  public static final int img_27 = 0x7f0e0118;

  public static final int img_28 = 0x7f0e0119;

  public static final int img_29 = 0x7f0e011a;

  public static final int img_3 = 0x7f0e011b;

  public static final int img_30 = 0x7f0e011c;

  public static final int img_31 = 0x7f0e011d;

  public static final int img_32 = 0x7f0e011e;

  public static final int img_33 = 0x7f0e011f;

  public static final int img_34 = 0x7f0e0120;

  public static final int img_35 = 0x7f0e0121;

  public static final int img_36 = 0x7f0e0122;

  public static final int img_37 = 0x7f0e0123;

  public static final int img_38 = 0x7f0e0124;

  public static final int img_39 = 0x7f0e0125;

  public static final int img_4 = 0x7f0e0126;

  public static final int img_40 = 0x7f0e0127;

  public static final int img_41 = 0x7f0e0128;

  public static final int img_42 = 0x7f0e0129;

  public static final int img_43 = 0x7f0e012a;

  public static final int img_44 = 0x7f0e012b;

  public static final int img_45 = 0x7f0e012c;

  public static final int img_46 = 0x7f0e012d;

  public static final int img_47 = 0x7f0e012e;

  public static final int img_48 = 0x7f0e012f;

  public static final int img_49 = 0x7f0e0130;

  public static final int img_5 = 0x7f0e0131;

  public static final int img_50 = 0x7f0e0132;

  public static final int img_51 = 0x7f0e0133;

  public static final int img_52 = 0x7f0e0134;

  public static final int img_53 = 0x7f0e0135;

  public static final int img_54 = 0x7f0e0136;

  public static final int img_55 = 0x7f0e0137;

  public static final int img_56 = 0x7f0e0138;

  public static final int img_57 = 0x7f0e0139;

  public static final int img_58 = 0x7f0e013a;

  public static final int img_59 = 0x7f0e013b;

  public static final int img_6 = 0x7f0e013c;

  public static final int img_7 = 0x7f0e013d;

  public static final int img_8 = 0x7f0e013e;

  public static final int img_9 = 0x7f0e013f;

  /**
   * A digit sorts before an underscore, so shouye2_00000 (0x0144) comes before shouye_00000
   * (0x0146).
   */
  public static final int shouye2_00000 = 0x7f0e0144;

  public static final int shouye2_00029 = 0x7f0e0145;

  public static final int shouye_00000 = 0x7f0e0146;

  public static final int shouye_00029 = 0x7f0e0147;

  public static final int small_launcher = 0x7f0e0148;

  public static final int wode_00000 = 0x7f0e0149;

  public static final int wode_00029 = 0x7f0e014a;

  public static final int xiaoxi_00000 = 0x7f0e014b;

  public static final int xiaoxi_00029 = 0x7f0e014c;
}
