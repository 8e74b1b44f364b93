package w;

/** Writes data of some type. */
public interface Encoder {
}
