package com.welrorel.apps.calverel;

/**
 * Raw resource IDs for audio files, opened with Resources.openRawResource or passed to
 * MediaPlayer.create. The two entries are selected by alternative choices, not combined.
 */
public final class R$raw {
  public static int calverel_alert_voice_men = 0x7f120000;
  public static int calverel_alert_voice_women = 0x7f120001;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$raw() {}
}
