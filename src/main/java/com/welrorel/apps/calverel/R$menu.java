package com.welrorel.apps.calverel;

/**
 * Menu resource ID, inflated with MenuInflater into a Menu such as a navigation drawer.
 */
public final class R$menu {
  public static int drawer_menu = 0x7f0f0000;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$menu() {}
}
