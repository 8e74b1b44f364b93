/*
 * A Supplier that hands back the single object it was built with, cast by kind to a load control,
 * renderers factory, bandwidth meter or media source factory.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class c_2 implements Supplier {
  public final int kind;
  public final Object dependency;

  public c_2(int i, Object obj) {
    this.kind = i;
    this.dependency = obj;
  }

  @Override
  public final Object get() {
    // Each cast only checks the type; a mismatched dependency throws ClassCastException, and every
    // kind above 2 takes the last branch.
    switch (this.kind) {
      case 0:
        return (LoadControl) this.dependency;
      case 1:
        return (RenderersFactory) this.dependency;
      case 2:
        return (BandwidthMeter) this.dependency;
      default:
        return (MediaSource.Factory) this.dependency;
    }
  }
}
