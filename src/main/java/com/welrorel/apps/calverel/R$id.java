package com.welrorel.apps.calverel;

/**
 * View IDs (type byte 0x0a) used with findViewById and layout references. Because these fields are
 * not final, code that branches on a clicked view's ID must use if/else comparisons rather than
 * switch case labels.
 */
public final class R$id {
  /**
   * The ID space is shared across every layout. findViewById returns null when the current content
   * view has no view carrying the ID, so a name here does not guarantee that it exists in a given
   * screen.
   */
  public static int MembershipBenefits = 0x7f0a0006;
  public static int appname = 0x7f0a0054;
  public static int back_floating_widget = 0x7f0a005c;
  public static int blackscreen_button = 0x7f0a0062;
  public static int blackscreen_container = 0x7f0a0063;
  public static int blackscreen_text = 0x7f0a0064;
  public static int bottomActionBar = 0x7f0a0067;
  public static int bottomMenu = 0x7f0a0068;
  public static int bottom_bar = 0x7f0a0069;
  /**
   * btn1 through btn5 and option1_button through option3_button are separate IDs. Code that
   * assumes consecutive values between them relies on allocation order, which is not guaranteed to
   * stay the same.
   */
  public static int btn1 = 0x7f0a006e;
  public static int btn1080p = 0x7f0a006f;
  public static int btn15s = 0x7f0a0070;
  public static int btn2 = 0x7f0a0071;
  public static int btn3 = 0x7f0a0072;
  public static int btn30s = 0x7f0a0073;
  public static int btn4 = 0x7f0a0074;
  public static int btn480p = 0x7f0a0075;
  public static int btn4K = 0x7f0a0076;
  public static int btn5 = 0x7f0a0077;
  public static int btn720p = 0x7f0a0078;
  public static int btnBack = 0x7f0a0079;
  public static int btnBuyVIP = 0x7f0a007a;
  public static int btnCopy = 0x7f0a007b;
  public static int btnCustomTime = 0x7f0a007c;
  public static int btnDelete = 0x7f0a007d;
  public static int btnLogin = 0x7f0a007e;
  public static int btnManage = 0x7f0a007f;
  public static int btnManager = 0x7f0a0080;
  public static int btnMen = 0x7f0a0081;
  public static int btnPositionMark = 0x7f0a0082;
  public static int btnSave = 0x7f0a0083;
  public static int btnShare = 0x7f0a0084;
  public static int btnSpeedMark = 0x7f0a0085;
  public static int btnTimeMark = 0x7f0a0086;
  public static int btnWomen = 0x7f0a0087;
  public static int btn_purchase = 0x7f0a0088;
  public static int cbSelectAll = 0x7f0a0090;
  public static int checkBox = 0x7f0a0099;
  public static int checkBoxSelectAll = 0x7f0a009a;
  public static int close_floating_widget = 0x7f0a00a4;
  public static int company = 0x7f0a00a7;
  public static int container_camera_surface_view = 0x7f0a00ad;
  public static int copyright = 0x7f0a00b3;
  public static int date_text_view = 0x7f0a00be;
  public static int dialog_message = 0x7f0a00cc;
  public static int dialog_negative_button = 0x7f0a00cd;
  public static int dialog_positive_button = 0x7f0a00ce;
  public static int dialog_title = 0x7f0a00cf;
  public static int drawer_layout = 0x7f0a00df;
  public static int exchange_camera_button = 0x7f0a00f0;
  public static int exchange_camera_container = 0x7f0a00f1;
  public static int exchange_camera_text = 0x7f0a00f2;
  public static int fl_ruler_content = 0x7f0a0136;
  public static int fullscreenImageView = 0x7f0a013c;
  public static int fullscreen_container = 0x7f0a013d;
  public static int help_button = 0x7f0a0149;
  public static int help_container = 0x7f0a014a;
  public static int help_text = 0x7f0a014b;
  public static int horizontal001 = 0x7f0a0151;
  public static int hourSpinner = 0x7f0a0153;
  public static int hourTextViewMemo = 0x7f0a0154;
  public static int imageView = 0x7f0a015d;
  public static int ivBack = 0x7f0a0167;
  public static int ivLogo = 0x7f0a0168;
  public static int ivWeChat = 0x7f0a0169;
  public static int ivWeChatQRPay = 0x7f0a016a;
  public static int iv_left = 0x7f0a016f;
  public static int iv_right = 0x7f0a0171;
  public static int iv_tip_left = 0x7f0a0172;
  public static int iv_tip_left_landscape = 0x7f0a0173;
  public static int iv_tip_right = 0x7f0a0174;
  public static int iv_tip_right_landscape = 0x7f0a0175;
  public static int iv_wechat_login = 0x7f0a0176;
  public static int landscape_button = 0x7f0a017a;
  public static int landscape_container = 0x7f0a017b;
  public static int landscape_text = 0x7f0a017c;
  public static int llHour = 0x7f0a0189;
  public static int llManager = 0x7f0a018a;
  public static int llTop = 0x7f0a018b;
  public static int ll_Benefits = 0x7f0a018c;
  public static int ll_about = 0x7f0a018d;
  public static int ll_alert_voice = 0x7f0a018e;
  public static int ll_cancel_account = 0x7f0a018f;
  public static int ll_container = 0x7f0a0190;
  public static int ll_free_storage_size = 0x7f0a0192;
  public static int ll_last_day_tip = 0x7f0a0193;
  public static int ll_next_day_tip = 0x7f0a0194;
  public static int ll_one_month = 0x7f0a0195;
  public static int ll_pay = 0x7f0a0196;
  public static int ll_record_alert_voice_setting = 0x7f0a0197;
  public static int ll_record_setting_content = 0x7f0a0198;
  public static int ll_record_storage = 0x7f0a0199;
  public static int ll_record_storage_memo = 0x7f0a019a;
  public static int ll_record_storage_options = 0x7f0a019b;
  public static int ll_record_storage_setting = 0x7f0a019c;
  public static int ll_record_time = 0x7f0a019d;
  public static int ll_record_time_setting = 0x7f0a019e;
  public static int ll_record_watermark = 0x7f0a019f;
  public static int ll_record_watermark_setting = 0x7f0a01a0;
  public static int ll_resolution = 0x7f0a01a1;
  public static int ll_resolution_setting = 0x7f0a01a2;
  public static int ll_ruler_view = 0x7f0a01a3;
  public static int ll_user_agreement = 0x7f0a01a4;
  public static int ll_user_id = 0x7f0a01a5;
  public static int ll_user_privacy = 0x7f0a01a6;
  public static int lltop = 0x7f0a01a7;
  public static int main = 0x7f0a01a9;
  public static int nav_record_settings = 0x7f0a01e8;
  public static int nav_sd_setting = 0x7f0a01e9;
  public static int nav_view = 0x7f0a01ea;
  public static int noVideosTextView = 0x7f0a01f7;
  public static int numberPicker = 0x7f0a01fe;
  public static int option1_button = 0x7f0a0211;
  public static int option2_button = 0x7f0a0212;
  public static int option3_button = 0x7f0a0213;
  public static int play_button = 0x7f0a0225;
  public static int play_container = 0x7f0a0226;
  public static int play_text = 0x7f0a0227;
  public static int playerview = 0x7f0a0228;
  public static int rb_alipay = 0x7f0a0233;
  public static int rb_wx_pay = 0x7f0a0234;
  public static int rb_wx_qr_code = 0x7f0a0235;
  public static int record_alert_voice = 0x7f0a0236;
  public static int record_floating_widget = 0x7f0a0237;
  public static int record_setting = 0x7f0a0238;
  public static int record_time_setting = 0x7f0a0239;
  public static int record_watermark_setting = 0x7f0a023a;
  public static int recording_indicator = 0x7f0a023b;
  public static int recyclerView = 0x7f0a023e;
  public static int resolution_setting = 0x7f0a0241;
  public static int rg_payment_method = 0x7f0a0243;
  public static int riv_ruler_item = 0x7f0a0248;
  public static int ruler_view = 0x7f0a024b;
  public static int settings_button = 0x7f0a0265;
  public static int settings_container = 0x7f0a0266;
  public static int settings_text = 0x7f0a0267;
  public static int splash_container = 0x7f0a027b;
  public static int start_stop_button = 0x7f0a028a;
  public static int start_stop_container = 0x7f0a028b;
  public static int start_stop_text = 0x7f0a028c;
  public static int storage_size_radio_group = 0x7f0a0291;
  public static int tab_layout = 0x7f0a0299;
  public static int take_photo_button = 0x7f0a02a7;
  public static int take_photo_container = 0x7f0a02a8;
  public static int take_photo_text = 0x7f0a02a9;
  /**
   * textView, textview, textView7 and textView11 are distinct IDs despite their similar names.
   * Pick the one the target layout actually declares.
   */
  public static int textView = 0x7f0a02b1;
  public static int textView11 = 0x7f0a02b2;
  public static int textView7 = 0x7f0a02b3;
  public static int textview = 0x7f0a02be;
  public static int thumbnail_image_view = 0x7f0a02bf;
  public static int time_text_view = 0x7f0a02c1;
  public static int title = 0x7f0a02c2;
  public static int top_bar = 0x7f0a02c9;
  public static int tvAboutUs = 0x7f0a02e2;
  public static int tvAllTime = 0x7f0a02e3;
  public static int tvCancelQRPay = 0x7f0a02e4;
  public static int tvDateTime = 0x7f0a02e5;
  public static int tvMembershipStatus = 0x7f0a02e6;
  public static int tvMonth = 0x7f0a02e7;
  public static int tvName = 0x7f0a02e8;
  public static int tvPayComplete = 0x7f0a02e9;
  public static int tvResolution = 0x7f0a02ea;
  public static int tvSelectedPayInfo = 0x7f0a02eb;
  public static int tvSize = 0x7f0a02ec;
  public static int tvTitle = 0x7f0a02ed;
  public static int tvToday = 0x7f0a02ee;
  public static int tvUserId = 0x7f0a02ef;
  public static int tvUserIdMemo = 0x7f0a02f0;
  public static int tvVersion = 0x7f0a02f1;
  public static int tvWeek = 0x7f0a02f2;
  public static int tv_about = 0x7f0a02f3;
  public static int tv_cancel_account = 0x7f0a02fa;
  public static int tv_current_price = 0x7f0a02fb;
  public static int tv_description = 0x7f0a02fd;
  public static int tv_free_storage_size = 0x7f0a02ff;
  public static int tv_origin_price = 0x7f0a0301;
  public static int tv_other_setting = 0x7f0a0302;
  public static int tv_pay_amount = 0x7f0a0303;
  public static int tv_pay_method = 0x7f0a0304;
  public static int tv_pay_status = 0x7f0a0305;
  public static int tv_pay_time = 0x7f0a0306;
  public static int tv_qq = 0x7f0a0309;
  public static int tv_record_storage_memo = 0x7f0a030a;
  public static int tv_record_storage_setting = 0x7f0a030b;
  public static int tv_time_line_view = 0x7f0a030c;
  public static int tv_tip = 0x7f0a030d;
  public static int tv_title = 0x7f0a030e;
  public static int tv_user_agreement = 0x7f0a030f;
  public static int tv_user_privacy = 0x7f0a0310;
  public static int vertical001 = 0x7f0a0316;
  public static int video_info_text_view = 0x7f0a0319;
  public static int video_view = 0x7f0a031a;
  public static int view_center = 0x7f0a031b;
  public static int view_pager = 0x7f0a031d;
  public static int webview = 0x7f0a0325;
  public static int wxQRPayLinear = 0x7f0a032f;
  public static int wx_login = 0x7f0a0330;
  public static int wx_qrcode_login = 0x7f0a0331;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$id() {}
}
