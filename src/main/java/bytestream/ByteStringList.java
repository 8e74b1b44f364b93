/*
 * Wraps a ByteString array as a random-access List without copying it, so later changes to the
 * array show through the list.
 */
package bytestream;

import java.util.RandomAccess;

import lists.BaseList;

import okio.ByteString;

public final class ByteStringList extends BaseList implements RandomAccess {
    public final ByteString[] byteStrings;

    public ByteStringList(ByteString[] byteStrings) {
        this.byteStrings = byteStrings;
    }

    @Override
    public final int getSize() {
        return byteStrings.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Arguments that are not ByteStrings are answered here without a search, so the BaseList
        // lookups only ever see ByteStrings.
        if (!(element instanceof ByteString)) return false;
        return super.contains((ByteString) element);
    }

    @Override
    public final Object get(int index) {
        // An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException from the
        // array access.
        return byteStrings[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ByteString)) return -1;
        return super.indexOf((ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) return -1;
        return super.lastIndexOf((ByteString) element);
    }
}
