package bytestream;

/** How long a source or sink may wait. */
public class Timeout {
}
