package com.welrorel.apps.calverel;

/**
 * Dimension resource IDs; read the pixel size through Resources.getDimension or
 * getDimensionPixelSize, never by using the int directly.
 */
public final class R$dimen {
  public static int activity_horizontal_margin = 0x7f070051;
  public static int activity_vertical_margin = 0x7f070052;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$dimen() {}
}
