package callable;

/** Marks a callable value. */
public interface CallableMarker {
}
