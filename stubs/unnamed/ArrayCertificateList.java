// Stand-in for play-services-basement's immutable list (zzag), not served here: the first count
// elements of an array, read-only.
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An immutable list over the first count elements of an array. */
public final class ArrayCertificateList extends AbstractList<Object> {
    public static final ArrayCertificateList EMPTY = new ArrayCertificateList(0, new Object[0]);

    private final Object[] elements;

    public ArrayCertificateList(int count, Object[] elements) {
        this.elements = Arrays.copyOf(elements, count);
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    /** The elements as an unmodifiable list. */
    public List<Object> asList() {
        return Collections.unmodifiableList(this);
    }
}
