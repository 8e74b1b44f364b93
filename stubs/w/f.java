// Stand-in for a Glide internal (R8-renamed encode options), named by NetworkRequestHelper.
package w;

public final class f {
}
