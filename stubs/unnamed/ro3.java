// Stands in for androidx.compose.runtime.collection.MutableVector under its minified name: a growable
// array whose content h and size j are read directly. b adds at the end, m removes at an index.
package unnamed;

import java.util.Arrays;

/** A growable array of objects. */
public final class ro3 {
    /** The backing array; slots from j on are null. */
    public Object[] h = new Object[16];
    /** The number of elements. */
    public int j;

    /** Adds element at the end. */
    public boolean b(Object element) {
        if (j == h.length) {
            h = Arrays.copyOf(h, Math.max(16, j * 2));
        }
        h[j++] = element;
        return true;
    }

    /** Removes and returns the element at index, moving the later ones down. */
    public Object m(int index) {
        Object removed = h[index];
        System.arraycopy(h, index + 1, h, index, j - index - 1);
        h[--j] = null;
        return removed;
    }
}
