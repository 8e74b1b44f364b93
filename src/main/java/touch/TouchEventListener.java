package touch;

/** Handles the touches of a floating window. */
public interface TouchEventListener {
}
