/*
 * Immutable value holding a scale, an x and y offset and an integer width and height, compared,
 * hashed and printed field by field.
 */
package unnamed;

public final class Frame {
    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final int width;
    public final int height;

    public Frame(float scale, float offsetX, float offsetY, int width, int height) {
        super();
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Frame)) return false;

        Frame that = (Frame) other;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (java.lang.Float.compare(this.scale, that.scale) != 0) return false;

        if (java.lang.Float.compare(this.offsetX, that.offsetX) != 0) return false;

        if (java.lang.Float.compare(this.offsetY, that.offsetY) != 0) return false;

        if (this.width != that.width) return false;

        if (this.height != that.height) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, so scale ends up weighted by
        // 31 to the fifth power and height is added last without a multiplier.
        int result = 31 * Float.hashCode(this.scale);
        result = 31 * (result + Float.hashCode(this.offsetX));
        result = 31 * (result + Float.hashCode(this.offsetY));
        result = 31 * (result + Integer.hashCode(this.width));
        result = result + Integer.hashCode(this.height);
        return result;
    }

    @Override
    public final String toString() {
        String text =
                "Frame(scale=" + this.scale + ", offsetX=" + this.offsetX + ", offsetY="
                        + this.offsetY + ", width=" + this.width + ", height=" + this.height
                        + ")";
        return text;
    }
}
