package functions;

/** A one-argument function, as the media3 fragments apply it. */
public interface ActionCallback {
    /**
     * Takes and returns Object, so callers cast on both sides.
     */
    Object apply(Object obj);
}
