package ruler;

/**
 * Receives the ruler's time; the ruler's users cast it back to the screen's controller.
 */
public interface RulerTimeListener {
}
