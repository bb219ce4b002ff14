package unnamed;

/**
 * A box of the page layout (a text region, a caption, a rule or a figure), in page coordinates,
 * given by its four edges with left <= right and top <= bottom. Boxes are values: two with the
 * same edges are equal, so lists of boxes find and compare them by their edges.
 */
public final class LayoutBox {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public LayoutBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** right - left. */
    public float width() {
        return this.right - this.left;
    }

    /** bottom - top. */
    public float height() {
        return this.bottom - this.top;
    }

    /** The vertical middle of the box. */
    public float centerY() {
        return (this.top + this.bottom) / 2.0f;
    }

    /** width() * height(). */
    public float area() {
        return width() * height();
    }

    /** How far the two boxes share horizontal extent; 0 when they do not. */
    public float horizontalOverlap(LayoutBox other) {
        return Math.max(0.0f, Math.min(this.right, other.right) - Math.max(this.left, other.left));
    }

    /** How far the two boxes share vertical extent; 0 when they do not. */
    public float verticalOverlap(LayoutBox other) {
        return Math.max(0.0f, Math.min(this.bottom, other.bottom) - Math.max(this.top, other.top));
    }

    /** The smallest box that holds both boxes. */
    public LayoutBox union(LayoutBox other) {
        return new LayoutBox(Math.min(this.left, other.left), Math.min(this.top, other.top),
                Math.max(this.right, other.right), Math.max(this.bottom, other.bottom));
    }

    /** The box moved in by dx on the left and right and dy at the top and bottom; negative values grow it. */
    public LayoutBox inset(float dx, float dy) {
        return new LayoutBox(this.left + dx, this.top + dy, this.right - dx, this.bottom - dy);
    }

    /** True when the boxes share an area; boxes that only touch do not. */
    public boolean intersects(LayoutBox other) {
        return this.left < other.right && other.left < this.right && this.top < other.bottom && other.top < this.bottom;
    }

    /** True when other lies wholly inside this box, edges included. */
    public boolean contains(LayoutBox other) {
        return other.left >= this.left && other.right <= this.right && other.top >= this.top && other.bottom <= this.bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutBox)) {
            return false;
        }
        LayoutBox box = (LayoutBox) other;
        return Float.compare(this.left, box.left) == 0 && Float.compare(this.top, box.top) == 0
                && Float.compare(this.right, box.right) == 0 && Float.compare(this.bottom, box.bottom) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.left);
        result = result * 31 + Float.hashCode(this.top);
        result = result * 31 + Float.hashCode(this.right);
        return result * 31 + Float.hashCode(this.bottom);
    }
}
