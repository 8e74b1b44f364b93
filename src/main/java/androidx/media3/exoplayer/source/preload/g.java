package androidx.media3.exoplayer.source.preload;

/**
 * Runnable for one PreloadMediaSource hook, chosen by kind. The hooks are private to the served
 * media3 build, so each kind returns without a call.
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
        return;
      case 1:
        return;
      default:
        return;
    }
  }
}
