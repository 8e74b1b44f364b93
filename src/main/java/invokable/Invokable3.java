package invokable;

/** Marks a callable taking 3 argument(s). */
public interface Invokable3 {
}
