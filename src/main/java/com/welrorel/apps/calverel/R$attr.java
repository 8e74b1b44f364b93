package com.welrorel.apps.calverel;

/**
 * Each field is an attribute resource ID; these three are the same values listed in
 * R$styleable.MyRulerView, so changing one here without the other breaks attribute lookup for the
 * ruler view.
 */
public final class R$attr {
  public static int defaultValue001 = 0x7f04018a;
  public static int direction001 = 0x7f040198;
  public static int endValue001 = 0x7f0401cf;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$attr() {}
}
