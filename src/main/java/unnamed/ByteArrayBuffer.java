/*
 * A byte-array GrowableBuffer whose backing array can be longer than size. Only the first size
 * bytes are content, and toByteArray returns just those as a fresh copy.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends GrowableBuffer {
    public byte[] buffer;
    public int size;

    @Override // unnamed.GrowableBuffer
    public final Object toByteArray() {
        byte[] bArr = this.buffer;
        int i = this.size;
        return Arrays.copyOf(bArr, i);
    }

    @Override // unnamed.GrowableBuffer
    public final void ensureCapacity(int currentLength) {
        byte[] bArr = this.buffer;
        if (bArr.length < currentLength) {
            // Grows to at least double the old length, or to the requested length if that is
            // larger. For example, length 8 with a request of 10 gives 16, and a request of 20
            // gives 20.
            int length = bArr.length * 2;
            if (currentLength < length) {
                currentLength = length;
            }
            this.buffer = Arrays.copyOf(bArr, currentLength);
        }
    }

    @Override // unnamed.GrowableBuffer
    public final int size() {
        return this.size;
    }
}
