package com.welrorel.apps.calverel;

/**
 * Color resource IDs, resolved at runtime through Resources or ContextCompat, not ARGB values
 * themselves. Passing one of these ints where a color is expected paints a wrong, near-opaque
 * color rather than failing.
 */
public final class R$color {
  /**
   * IDs follow the Android 0xPPTTEEEE layout: 0x7f is the app package, 0x06 the color type, and
   * the low four hex digits the entry index, so 0x7f060021 is color entry 0x21.
   */
  public static int black = 0x7f060021;
  public static int button_blue = 0x7f060028;
  public static int button_gray = 0x7f060029;
  public static int colorAccent = 0x7f060032;
  public static int colorPrimary = 0x7f060033;
  public static int colorPrimaryDark = 0x7f060034;
  public static int gray = 0x7f060076;
  public static int light_blue = 0x7f060079;
  public static int light_gray = 0x7f06007a;
  public static int line_gray = 0x7f06007b;
  public static int link_color = 0x7f06007c;
  public static int purple_200 = 0x7f060317;
  public static int purple_500 = 0x7f060318;
  public static int purple_700 = 0x7f060319;
  public static int red = 0x7f06031a;
  public static int teal_200 = 0x7f060327;
  public static int teal_700 = 0x7f060328;
  public static int vedioBg = 0x7f060333;
  public static int white = 0x7f060334;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$color() {}
}
