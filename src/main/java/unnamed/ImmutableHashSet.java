package unnamed;

import java.util.Iterator;

public final class ImmutableHashSet extends BaseImmutableSet {
    public static final Object[] EMPTY_ARRAY;
    public static final ImmutableHashSet EMPTY;
    public final transient Object[] elements;
    public final transient int cachedHashCode;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    static {
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
        EMPTY = new ImmutableHashSet(0, 0, 0, objArr, objArr);
    }

    public ImmutableHashSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.cachedHashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            Object[] table = this.table;
            if (table.length != 0) {
                // Open addressing with linear probing
                int hash = HashUtils.smear(obj);
                while (true) {
                    hash &= this.mask;
                    Object candidate = table[hash];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(obj)) {
                        return true;
                    }
                    hash++;
                }
            }
        }
        return false;
    }

    @Override
    public final ReadOnlyIterator elementIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ArrayBackedList createAsList() {
        Object[] objArr = this.elements;
        return ArrayBackedList.ofArray(this.size, objArr);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
