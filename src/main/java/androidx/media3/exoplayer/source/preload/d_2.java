package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import com.google.common.base.Supplier;

/**
 * Context-based supplier for the preload builder: kind 0 makes the media source factory, 1 the
 * bandwidth meter, and any other kind the renderers factory.
 */
public final class d_2 implements Supplier {
  public final int kind;
  public final Context context;

  public d_2(Context context, int i) {
    this.kind = i;
    this.context = context;
  }

  /**
   * The factory method runs again on each get() call.
   */
  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(this.context);
      case 1:
        return androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.getSingletonInstance(this.context);
      default:
        return new androidx.media3.exoplayer.DefaultRenderersFactory(this.context);
    }
  }
}
