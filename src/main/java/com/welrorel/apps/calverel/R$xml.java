package com.welrorel.apps.calverel;

/**
 * XML resource IDs (type byte 0x16), referenced from the manifest for backup rules, file provider
 * paths and network security config, and readable through Resources.getXml.
 */
public final class R$xml {
  public static int backup_rules = 0x7f160000;
  public static int data_extraction_rules = 0x7f160001;
  public static int fileproviderpath = 0x7f160002;
  public static int local_video_file_provider = 0x7f160003;
  public static int network_security_config = 0x7f160004;
  public static int pangle_file_paths = 0x7f160005;

  /**
   * Private constructor so this holder of static IDs is never instantiated.
   */
  private R$xml() {}
}
