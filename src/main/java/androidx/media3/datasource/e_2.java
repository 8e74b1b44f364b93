package androidx.media3.datasource;

import java.util.Map;

import com.google.common.base.Predicate;

/**
 * Predicate whose branch depends on kind; 0 and 1 filter headers, and every other kind uses
 * HttpDataSource.REJECT_PAYWALL_TYPES.
 */
public final class e_2 implements Predicate {
  public final int kind;

  public e_2(int i) {
    this.kind = i;
  }

  @Override
  public final boolean apply(Object obj) {
    switch (kind) {
      case 0:
        // Kind 0 expects a Map.Entry, while kinds 1 and up expect a String.
        return ((Map.Entry) obj).getKey() != null;
      case 1:
        return obj != null;
      default:
        return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) obj);
    }
  }
}
