package checks;

/** Argument checks. */
public final class ArgumentCheck {
    private ArgumentCheck() {
    }

    /** Fails with message unless ok. */
    public static void require(String message, boolean ok) {
        // message is built even when ok holds, so keep it cheap to create.
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
