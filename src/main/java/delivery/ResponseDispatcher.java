package delivery;

/** Posts responses back to their requests. */
public interface ResponseDispatcher {
}
