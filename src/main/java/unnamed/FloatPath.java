package unnamed;

import java.util.Arrays;

/**
 * A growing list of points kept as flat x, y pairs in one float array; the erase stroke of the
 * margin strip view collects its samples here. Only the first size entries of data are in use.
 */
public final class FloatPath {
    /** The pairs, x then y; the array grows as points are added and may hold unused room. */
    public float[] data;
    /** How many floats of data are in use (two per point). */
    public int size;

    /** An empty path with room for initialPoints points. */
    public FloatPath(int initialPoints) {
        this.data = new float[initialPoints * 2];
    }

    /** Appends the point (x, y), doubling the array when it is full. */
    public void add(float x, float y) {
        if (this.size + 2 > this.data.length) {
            this.data = Arrays.copyOf(this.data, Math.max(this.data.length * 2, this.size + 2));
        }
        this.data[this.size++] = x;
        this.data[this.size++] = y;
    }
}
