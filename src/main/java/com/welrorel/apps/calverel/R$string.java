package com.welrorel.apps.calverel;

/**
 * String resource IDs (type byte 0x13) read through getString. Locale-specific text is chosen at
 * runtime from the same ID.
 */
public final class R$string {
  public static int action_sign_in = 0x7f13001b;
  public static int action_sign_in_short = 0x7f13001c;
  public static int activity_before_login = 0x7f13001d;
  /**
   * The agc_ entries keep their hashed names as they stand. Refer to them only by the exact field
   * name, since renaming one breaks the lookup that depends on it.
   */
  public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f13001f;
  public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f130020;
  public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f130021;
  public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f130022;
  public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f130023;
  public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f130024;
  public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f130025;
  public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130026;
  public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f130027;
  public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f130028;
  public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f130029;
  public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f13002a;
  public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f13002b;
  public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f13002c;
  public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f13002d;
  public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f13002e;
  public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f13002f;
  public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f130030;
  public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f130031;
  public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f130032;
  public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f130033;
  public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f130034;
  public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f130035;
  public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f130036;
  public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f130037;
  public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130038;
  public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f130039;
  public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f13003a;
  public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f13003b;
  public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f13003c;
  public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f13003d;
  public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f13003e;
  public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f13003f;
  public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f130040;
  public static int agree_button = 0x7f130041;
  public static int agreement_dialog_message = 0x7f130042;
  public static int agreement_dialog_title = 0x7f130043;
  public static int app_name = 0x7f130045;
  public static int back = 0x7f130047;
  public static int blackscreen = 0x7f130048;
  public static int camera_auth_dialog = 0x7f130056;
  public static int cancel_button = 0x7f130057;
  public static int close_button = 0x7f13005c;
  /**
   * date_format and date_format_2 hold pattern text that is read at runtime. The string returned,
   * not this int, is what must be passed to a date formatter.
   */
  public static int date_format = 0x7f13006f;
  public static int date_format_2 = 0x7f130070;
  public static int default_root_media_dir = 0x7f130071;
  public static int default_save_media_path = 0x7f130072;
  public static int delete_user_info = 0x7f130074;
  public static int detect_no_external_sdcard = 0x7f130075;
  public static int disagree_button = 0x7f130076;
  public static int errcode_cancel = 0x7f130077;
  public static int errcode_deny = 0x7f130078;
  public static int errcode_success = 0x7f130079;
  public static int errcode_unknown = 0x7f13007a;
  public static int errcode_unsupported = 0x7f13007b;
  public static int exchange_camera = 0x7f13007e;
  public static int exit_app = 0x7f13007f;
  public static int get_device_info = 0x7f1300b8;
  public static int get_memberships_price = 0x7f1300b9;
  public static int get_user_info = 0x7f1300ba;
  public static int handleWXPayOrder = 0x7f1300bb;
  public static int help = 0x7f1300bc;
  public static int help_url = 0x7f1300bd;
  public static int invalid_password = 0x7f1300c0;
  public static int invalid_username = 0x7f1300c1;
  public static int is_membership = 0x7f1300c2;
  public static int is_not_existed_please_check = 0x7f1300c3;
  public static int landscape = 0x7f1300c5;
  public static int login_failed = 0x7f1300c8;
  public static int mobile_number = 0x7f1300ef;
  public static int navigation = 0x7f13012e;
  public static int not_show_next_time_memo = 0x7f13012f;
  public static int ok_button = 0x7f130130;
  public static int open_camera_auth_alert = 0x7f130131;
  public static int open_camera_auth_alert_memo = 0x7f130132;
  public static int open_local_file_auth_alert_memo = 0x7f130133;
  public static int play = 0x7f130139;
  public static int please_choose_sdcard_root_directory = 0x7f13013a;
  public static int portrait = 0x7f13013b;
  public static int privacy_policy = 0x7f13013c;
  public static int prompt_email = 0x7f13013d;
  public static int prompt_password = 0x7f13013e;
  /**
   * URL strings are read from resources at runtime. Switching endpoints means changing which of
   * these IDs the calling code reads, not the numeric value here.
   */
  public static int pub_server_url = 0x7f13013f;
  public static int publish_server_url = 0x7f130140;
  public static int record = 0x7f130141;
  public static int save = 0x7f130142;
  public static int save_media_path = 0x7f130143;
  public static int save_or_update_device = 0x7f130144;
  public static int save_or_update_user_info = 0x7f130145;
  public static int sdcard_root_directory = 0x7f130146;
  public static int second_sdcard_set_state = 0x7f13014b;
  public static int server_url = 0x7f13014c;
  public static int settings = 0x7f13014d;
  public static int share = 0x7f13014e;
  public static int spinner_title = 0x7f130151;
  public static int start_recording = 0x7f130152;
  public static int stop = 0x7f130154;
  public static int take_photo = 0x7f130156;
  public static int test_server_url = 0x7f130157;
  public static int title_activity_membership = 0x7f130158;
  public static int user_agreement = 0x7f13018a;
  public static int user_id = 0x7f13018b;
  public static int video_list = 0x7f13018e;
  public static int video_minutes = 0x7f13018f;
  public static int vip_agreement_url = 0x7f130190;
  public static int webchat_nickname = 0x7f130191;
  public static int webchat_unionid = 0x7f130192;
  public static int welcome = 0x7f130193;
  public static int wx_auth_url = 0x7f130194;
  public static int wx_qrcode_login_get_ticket_url = 0x7f130195;
  public static int wx_qrcode_login_token_url = 0x7f130196;
  public static int wx_user_info_url = 0x7f130197;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$string() {}
}
