package com.welrorel.apps.calverel;

/**
 * Drawable resource IDs (type byte 0x08). The fields are static but not final, so they are not
 * compile-time constants and cannot be used as switch case labels.
 */
public final class R$drawable {
  /**
   * Values must match the resource table packaged with the app. An ID edited by hand resolves to
   * another resource or throws Resources.NotFoundException at runtime.
   */
  public static int arrow_right = 0x7f08007a;
  public static int arrow_right_blue = 0x7f08007b;
  public static int blue_rounded_button = 0x7f08007e;
  public static int bright = 0x7f08007f;
  public static int calverel_bg = 0x7f08009b;
  public static int calverel_bg2 = 0x7f08009c;
  public static int calverel_logo = 0x7f08009d;
  public static int dialog_background = 0x7f0800a3;
  public static int exchange = 0x7f0800a4;
  public static int help3 = 0x7f0800f8;
  public static int ic_launcher_background = 0x7f080104;
  public static int ic_launcher_foreground = 0x7f080105;
  public static int landscape3 = 0x7f080111;
  public static int membership_border_bg = 0x7f080129;
  public static int membership_rounded_corner_bg = 0x7f08012a;
  public static int nav = 0x7f080150;
  public static int orange_round_button = 0x7f08015f;
  public static int other_setting = 0x7f080160;
  public static int phone = 0x7f080161;
  public static int photo3 = 0x7f080162;
  public static int play = 0x7f080163;
  public static int play3 = 0x7f080164;
  public static int portrait3 = 0x7f080165;
  public static int rec = 0x7f080167;
  public static int recorder = 0x7f080168;
  public static int rounded_background = 0x7f080169;
  public static int rounded_corner_button_bg = 0x7f08016a;
  public static int save2 = 0x7f08016b;
  public static int save3 = 0x7f08016c;
  public static int sdcard = 0x7f08016d;
  public static int select_time = 0x7f08016e;
  public static int setting3 = 0x7f08016f;
  public static int shape_corner_white = 0x7f080170;
  public static int share2 = 0x7f080171;
  public static int share3 = 0x7f080172;
  public static int start_record = 0x7f080173;
  public static int start_record2 = 0x7f080174;
  public static int start_record3 = 0x7f080175;
  public static int start_record_gray = 0x7f080176;
  public static int stop_record = 0x7f080177;
  public static int wxlogin = 0x7f08018d;
  public static int wxlogo = 0x7f08018e;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$drawable() {}
}
