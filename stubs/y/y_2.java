// Stand-in for a Glide internal (R8-renamed resource holder), written from NetworkRequestHelper's use.
package y;

public interface y_2 {
    Object get();
}
