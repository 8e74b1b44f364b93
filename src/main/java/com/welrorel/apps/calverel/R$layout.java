package com.welrorel.apps.calverel;

/**
 * Layout resource IDs (type byte 0x0d) passed to setContentView or LayoutInflater.inflate. The
 * views a layout contains are found through R$id.
 */
public final class R$layout {
  public static int activity_about = 0x7f0d001c;
  public static int activity_fullscreen_image = 0x7f0d001d;
  public static int activity_hdl_play = 0x7f0d001e;
  public static int activity_main = 0x7f0d001f;
  public static int activity_media_list = 0x7f0d0020;
  public static int activity_pay = 0x7f0d0021;
  public static int activity_pay_history = 0x7f0d0022;
  public static int activity_simple_player = 0x7f0d0023;
  public static int activity_splash_ad = 0x7f0d0024;
  public static int activity_start = 0x7f0d0025;
  public static int activity_we_chat_login = 0x7f0d0026;
  public static int activity_webview = 0x7f0d0027;
  public static int activity_wxpay_entry = 0x7f0d0028;
  public static int bottom_action_bar = 0x7f0d0029;
  public static int floating_widget = 0x7f0d0047;
  public static int fragment_image_list = 0x7f0d0048;
  public static int fragment_video_list = 0x7f0d0049;
  public static int item_date_header = 0x7f0d004c;
  public static int item_image_thumbnail = 0x7f0d004d;
  public static int item_image_with_metadata = 0x7f0d004e;
  public static int item_ruler = 0x7f0d004f;
  public static int item_timeline_marker = 0x7f0d0050;
  public static int item_video = 0x7f0d0051;
  public static int item_video_thumbnail = 0x7f0d0052;
  public static int membership_item = 0x7f0d0067;
  public static int nav_header = 0x7f0d0088;
  public static int pay_history_item = 0x7f0d0098;
  public static int privacy_dialog_layout = 0x7f0d00a9;
  public static int record_settings_popup = 0x7f0d00aa;
  /**
   * The gap between entry 0x29 and 0x47 above means entries are not contiguous, so layouts cannot
   * be iterated by incrementing an ID.
   */
  public static int tip_layout = 0x7f0d00af;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$layout() {}
}
