/*
 * Holds a width-by-height grid of bits packed 32 per int, with rowStride ints per row. It supports
 * value equality, a deep-copying clone and a text picture of the set cells.
 */
package unnamed;

import java.util.Arrays;

public final class BitGrid implements Cloneable {
    public int[] bits;
    public int height;
    public int rowStride;
    public int width;

    public final boolean isSet(int n, int n2) {
        // Bit (n, n2) lives in int rowStride * n2 + n / 32, at bit n & 31. For example, x = 40, y
        // = 2 with stride 2 reads int 5, bit 8.
        int n3 = this.rowStride * n2 + n / 32;
        return (this.bits[n3] >>> (n & 31) & 1) != 0;
    }

    @Override
    public final Object clone() {
        int w = this.width;
        int h = this.height;
        int rs = this.rowStride;
        // Cloning the array keeps the copy from sharing bits with the original.
        int[] b = this.bits.clone();
        BitGrid r = new BitGrid();
        r.width = w;
        r.height = h;
        r.rowStride = rs;
        r.bits = b;
        return r;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitGrid)) {
            return false;
        }
        BitGrid other = (BitGrid) o;
        return this.width == other.width && this.height == other.height && this.rowStride == other.rowStride && Arrays.equals(this.bits, other.bits);
    }

    @Override
    public final int hashCode() {
        int hash = this.width;
        // The hash is built from the same four fields equals compares, so equal grids hash alike.
        // width enters twice, as hash * 31 + hash.
        return Arrays.hashCode(this.bits) + ((((hash * 31 + hash) * 31 + this.height) * 31 + this.rowStride) * 31);
    }

    @Override
    public final String toString() {
        int height = this.height;
        int width = this.width;
        StringBuilder sb = new StringBuilder((width + 1) * height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // x is the column and y the row. A set cell prints as "X " and a clear one as two
                // spaces, and each row ends with a newline.
                sb.append(this.isSet(x, y) ? "X " : "  ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }
}
