/*
 * Immutable paint style that pairs a brush value with an opacity and exposes the brush as its
 * source; equality and hashing cover both fields.
 */
package unnamed;

public final class BrushStyle implements PaintStyle {
    public final BrushValue value;
    public final float alpha;

    public BrushStyle(BrushValue value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float alpha() {
        return this.alpha;
    }

    @Override
    public final long color() {
        int index = ConfigHolder.defaultIndex;
        // The color ignores both the brush and the alpha and returns the shared ConfigHolder
        // default.
        return ConfigHolder.defaultValue;
    }

    @Override
    public final BrushSource brush() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Float.compare treats two NaN alphas as equal and separates 0.0 from -0.0, which matches
        // Float.hashCode.
        if (!(other instanceof BrushStyle) || !this.value.equals(((BrushStyle) other).value) || Float.compare(this.alpha, ((BrushStyle) other).alpha) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ")";
    }
}
