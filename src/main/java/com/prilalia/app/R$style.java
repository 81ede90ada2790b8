package com.prilalia.app;

/**
 * Style resource IDs use type byte 0x13. Dots in style names become underscores in these fields,
 * so a style named Theme.And12.AppBarOverlay is reached through Theme_And12_AppBarOverlay.
 */
public final class R$style {
  public static final int AppCompatTheme2 = 0x7f130008;

  public static final int BaseAppTheme_LauncherAppTheme = 0x7f130113;

  public static final int BottomDialogAnimation = 0x7f130115;

  public static final int BottomSheetDialogTheme = 0x7f130116;

  public static final int BottomSheetStyle = 0x7f130117;

  public static final int DialogAnimation = 0x7f13011c;

  public static final int DialogFragmentStyle = 0x7f13011d;

  public static final int FullScreenDialog = 0x7f130125;

  public static final int HYDialogTheme = 0x7f130126;

  public static final int MyDialogStyle2 = 0x7f13013a;

  public static final int MyDialogStyle4 = 0x7f13013b;

  public static final int NoTitleTranslucentTheme = 0x7f13013c;

  public static final int NoTitleTranslucentTheme2 = 0x7f13013d;

  public static final int PopupWindowAlpha = 0x7f130152;

  public static final int ShowPicTheme = 0x7f130189;

  public static final int Theme_And12 = 0x7f1301fe;

  public static final int Theme_And12_AppBarOverlay = 0x7f1301ff;

  public static final int Theme_And12_NoActionBar = 0x7f130200;

  public static final int Theme_And12_PopupOverlay = 0x7f130201;

  public static final int TransparentDialog2 = 0x7f1302cb;

  /**
   * Uppercase names end at TransparentDialog2 (0x02cb), and lowercase names such as
   * animation_alpha follow at 0x042b.
   */
  public static final int animation_alpha = 0x7f13042b;

  public static final int animation_bottom = 0x7f13042c;

  public static final int animation_bottom2 = 0x7f13042d;

  public static final int call_activity_blur = 0x7f130433;

  public static final int call_activity_dialog = 0x7f130434;

  public static final int defdialog = 0x7f130435;

  public static final int dialog = 0x7f130436;

  public static final int dialog_gift = 0x7f130439;

  public static final int dialog_loginerror = 0x7f13043a;

  public static final int dialog_push = 0x7f13043d;

  public static final int dialog_style = 0x7f13043e;

  public static final int lineBold = 0x7f130441;

  public static final int lineThin = 0x7f130442;

  public static final int mypopwindow_anim_style = 0x7f130445;
}
