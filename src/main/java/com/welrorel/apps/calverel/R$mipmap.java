package com.welrorel.apps.calverel;

/**
 * Mipmap resource IDs (type byte 0x10), loaded as density-specific bitmaps the same way drawables
 * are.
 */
public final class R$mipmap {
  public static int calverel_logo512 = 0x7f100000;
  public static int ic_drag_left = 0x7f100001;
  public static int ic_drag_right = 0x7f100002;
  public static int ic_last_day = 0x7f100003;
  public static int ic_last_day_landscape = 0x7f100004;
  public static int ic_launcher = 0x7f100005;
  public static int ic_launcher_round = 0x7f100006;
  public static int ic_next_day = 0x7f100007;
  public static int ic_next_day_landscape = 0x7f100008;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$mipmap() {}
}
