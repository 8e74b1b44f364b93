package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

/**
 * Predicate over DefaultPreloadManager.PreloadStatus; kind 0 asks for a stage past source prepared,
 * and any other kind for a stage past tracks selected.
 */
public final class e_2 implements Predicate {
  public final int kind;

  public e_2(int i) {
    this.kind = i;
  }

  @Override
  public final boolean apply(Object obj) {
    // A non-PreloadStatus argument throws ClassCastException here.
    DefaultPreloadManager.PreloadStatus status = (DefaultPreloadManager.PreloadStatus) obj;
    switch (this.kind) {
      case 0:
        return status.stage > DefaultPreloadManager.PreloadStatus.STAGE_SOURCE_PREPARED;
      default:
        return status.stage > DefaultPreloadManager.PreloadStatus.STAGE_TRACKS_SELECTED;
    }
  }
}
