package app.location;

/**
 * The record cipher of an upload chain, by kind; no cipher is kept here, so data passes through.
 */
public final class Encryptor {
    public final int kind;

    public Encryptor(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the same array, not a copy.
     */
    public byte[] encrypt(byte[] data) {
        return data;
    }
}
