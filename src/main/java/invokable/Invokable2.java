package invokable;

/** Marks a callable taking 2 argument(s). */
public interface Invokable2 {
}
