package encoder;

/** Options for an encoder. */
public final class EncodeOptions {
}
