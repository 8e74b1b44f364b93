package androidx.media3.exoplayer.source.preload;

/**
 * Runnable that calls one PreloadMediaSource hook, chosen by kind.
 */
public final class g implements Runnable {
  public final int kind;
  public final PreloadMediaSource mediaSource;

  public g(PreloadMediaSource preloadMediaSource, int i) {
    this.kind = i;
    this.mediaSource = preloadMediaSource;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        PreloadMediaSource.b(this.mediaSource);
        return;
      case 1:
        PreloadMediaSource.c(this.mediaSource);
        return;
      // Any kind other than 0 or 1 runs d.
      default:
        PreloadMediaSource.d(this.mediaSource);
        return;
    }
  }
}
