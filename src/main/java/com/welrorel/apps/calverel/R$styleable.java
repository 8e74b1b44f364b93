package com.welrorel.apps.calverel;

/**
 * Holder for declare-styleable data passed to obtainStyledAttributes.
 */
public final class R$styleable {
  /**
   * The order of this array is a contract: the entries equal R$attr defaultValue001, direction001
   * and endValue001, in the same positions the index constants below name.
   */
  public static int[] MyRulerView = { 0x7f04018a, 0x7f040198, 0x7f0401cf };
  /**
   * Index into the TypedArray returned for MyRulerView. For example,
   * getInt(MyRulerView_direction001, def) reads position 1. The indices must stay aligned with the
   * array above, or each attribute reads a neighbour's value.
   */
  public static int MyRulerView_defaultValue001 = 0;
  public static int MyRulerView_direction001 = 1;
  public static int MyRulerView_endValue001 = 2;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$styleable() {}
}
