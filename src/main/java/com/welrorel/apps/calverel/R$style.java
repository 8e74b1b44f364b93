package com.welrorel.apps.calverel;

/**
 * Style and theme resource IDs (type byte 0x14), applied through setTheme or manifest references.
 * setTheme must run before setContentView to take effect.
 */
public final class R$style {
  public static int AppTheme = 0x7f14000c;
  public static int SplashTheme = 0x7f1401e2;
  public static int Theme_Calverel = 0x7f140277;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$style() {}
}
