/*
 * Adapts a wrapped alignment to the cross axis by swapping the first two arguments of align.
 * Equality, hash code and text output all depend only on the wrapped alignment.
 */
package unnamed;

public final class HorizontalCrossAlignment extends AlignmentBase {
    public final AlignmentImpl alignment;

    public HorizontalCrossAlignment(AlignmentFn alignmentFn) {
        this.alignment = alignmentFn;
    }

    @Override
    public final int align(int size, int space, Consumer2 consumer2) {
        // Arguments reach the wrapped alignment in reversed order, so align(10, 30, c) calls
        // alignment.align(30, 10, c).
        return this.alignment.align(space, size, consumer2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAlignment)) {
            return false;
        }
        HorizontalCrossAlignment other = (HorizontalCrossAlignment) obj;
        if (!EqualityUtils.equal(this.alignment, other.alignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ")";
    }
}
