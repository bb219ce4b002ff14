// Stands in for kotlin.Pair under its minified name (a final class, so not extended): h is first,
// i is second; equal when both values are equal.
package unnamed;

import java.util.Objects;

/** Two values. */
public final class q94 {
    public final Object h;
    public final Object i;

    public q94(Object first, Object second) {
        this.h = first;
        this.i = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof q94)) {
            return false;
        }
        q94 pair = (q94) other;
        return Objects.equals(h, pair.h) && Objects.equals(i, pair.i);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(h) * 31 + Objects.hashCode(i);
    }

    @Override
    public String toString() {
        return "(" + h + ", " + i + ")";
    }
}
