package invokable;

/** Marks a callable taking 1 argument(s). */
public interface Invokable1 {
}
