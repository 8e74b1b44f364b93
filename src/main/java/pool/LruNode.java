package pool;

import java.util.List;

/** One key's group in a grouped LRU list: its values and the links to the neighbouring groups. */
public final class LruNode {
    public final Object key;
    public List<Object> list;
    /**
     * A new node links to itself, forming a one-element circular list.
     */
    public LruNode next = this;
    public LruNode prev = this;

    public LruNode(Object key) {
        this.key = key;
    }
}
