// Stand-in for a Glide internal (R8-renamed cache key), named by NetworkRequestHelper.
package w;

public interface c_2 {
}
