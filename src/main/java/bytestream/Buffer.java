package bytestream;

/** A buffer of bytes read from a source or written to a sink. */
public class Buffer {
}
