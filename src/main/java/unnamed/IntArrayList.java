package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends MutabilityAwareList implements PrimitiveIntList, RandomAccess, NonBoxingCollection {

    public static final IntArrayList EMPTY;
    public int[] array;
    public int size;

    public final int getInt(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    public final void ensureIndexInRange(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        StringBuilder o = CaseConverter.startMessage("Index:", i, ", Size:");
        ProviderOptionsSupport.throwIndexOutOfBounds(this.size, o);
    }

    @Override 
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override 
    public final int indexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        int intValue = (Integer) o;
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (this.array[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override 
    public final int size() {
        return this.size;
    }

    @Override 
    public final Object get(int arg0) {
        return getInt(arg0);
    }

    @Override 
    public final Object remove(int arg0) {
        ensureIsMutable();
        ensureIndexInRange(arg0);
        int[] iArr = this.array;
        int i = iArr[arg0];
        int i2 = this.size;
        if (arg0 < i2 - 1) {
            System.arraycopy(iArr, arg0 + 1, iArr, arg0, (i2 - arg0) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(i);
    }

    @Override 
    public final Object set(int arg0, Object arg1) {
        int intValue = (Integer) arg1;
        ensureIsMutable();
        ensureIndexInRange(arg0);
        int[] iArr = this.array;
        int i = iArr[arg0];
        iArr[arg0] = intValue;
        return Integer.valueOf(i);
    }

    public IntArrayList(int i, boolean z, int[] iArr) {
        super(z);
        this.array = iArr;
        this.size = i;
    }

    @Override 
    public final boolean add(Object i) {
        addInt((Integer) i);
        return true;
    }

    @Override 
    public final void add(int i, Object num) {
        int intValue = (Integer) num;
        ensureIsMutable();
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                int[] iArr = this.array;
                if (i2 < iArr.length) {
                    System.arraycopy(iArr, i, iArr, i + 1, i2 - i);
                } else {
                    int[] iArr2 = new int[((i2 * 3) / 2) + 1];
                    System.arraycopy(iArr, 0, iArr2, 0, i);
                    System.arraycopy(this.array, i, iArr2, i + 1, this.size - i);
                    this.array = iArr2;
                }
                this.array[i] = intValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        StringBuilder o = CaseConverter.startMessage("Index:", i, ", Size:");
        ProviderOptionsSupport.throwIndexOutOfBounds(this.size, o);
    }

    @Override 
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = ProtoEncoding.UTF_8;
        collection.getClass();
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        int[] iArr = this.array;
        if (i3 > iArr.length) {
            this.array = Arrays.copyOf(iArr, i3);
        }
        System.arraycopy(intArrayList.array, 0, this.array, this.size, intArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    public final void addInt(int i) {
        ensureIsMutable();
        int i2 = this.size;
        int[] iArr = this.array;
        if (i2 == iArr.length) {
            int[] iArr2 = new int[((i2 * 3) / 2) + 1];
            System.arraycopy(iArr, 0, iArr2, 0, i2);
            this.array = iArr2;
        }
        int[] iArr3 = this.array;
        int i3 = this.size;
        this.size = i3 + 1;
        iArr3[i3] = i;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] iArr = intArrayList.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != iArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override 
    public final void removeRange(int arg0, int arg1) {
        ensureIsMutable();
        if (arg1 >= arg0) {
            int[] iArr = this.array;
            System.arraycopy(iArr, arg1, iArr, arg0, this.size - arg1);
            this.size -= arg1 - arg0;
            this.modCount++;
            return;
        }
        ErrorLog.raise("toIndex < fromIndex");
    }

    @Override 
    public final CopyableList mutableCopyWithCapacity(int i) {
        if (i >= this.size) {
            return new IntArrayList(this.size, true, Arrays.copyOf(this.array, i));
        }
        Logger2.reject();
        return null;
    }

    static {
        IntArrayList intArrayList = new IntArrayList(0, false, new int[0]);
        EMPTY = intArrayList;
    }
}
