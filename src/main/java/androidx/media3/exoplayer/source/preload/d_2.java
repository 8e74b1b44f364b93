package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import base.Supplier;

/**
 * Context-based supplier for the preload builder; kinds 0 and 1 are explicit, and any other kind
 * calls e.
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
        return DefaultPreloadManager.Builder.d(this.context);
      case 1:
        return DefaultPreloadManager.Builder.b(this.context);
      default:
        return DefaultPreloadManager.Builder.e(this.context);
    }
  }
}
