package lists;

import java.util.AbstractList;

/** A read-only list whose size comes from getSize(). */
public abstract class BaseList extends AbstractList<Object> {
    public abstract int getSize();

    /**
     * Final, so size always follows getSize; subclasses must still implement get.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
