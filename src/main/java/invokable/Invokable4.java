package invokable;

/** Marks a callable taking 4 argument(s). */
public interface Invokable4 {
}
