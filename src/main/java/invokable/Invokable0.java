package invokable;

/** Marks a callable taking 0 argument(s). */
public interface Invokable0 {
}
