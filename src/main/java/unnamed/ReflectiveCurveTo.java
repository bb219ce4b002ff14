/*
 * Immutable path segment with two control points, x1/y1 and x2/y2, compared by value so that equal
 * segments also hash alike.
 */
package unnamed;

public final class ReflectiveCurveTo extends OffsetBase {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode works from the float's bit pattern, which matches the Float.compare tests
        // in equals.
        int hash = Float.hashCode(this.x1) * 31;
        int withY1 = c24.j(this.y1, hash, 31);
        int withX2 = c24.j(this.x2, withY1, 31);
        return Float.hashCode(this.y2) + withX2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (!(obj instanceof ReflectiveCurveTo)) {
            result = false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==, which keeps equals consistent with the bit-based hash.
            if (Float.compare(this.x1, ((ReflectiveCurveTo) obj).x1) != 0) {
                result = false;
            } else if (Float.compare(this.y1, ((ReflectiveCurveTo) obj).y1) != 0) {
                result = false;
            } else if (Float.compare(this.x2, ((ReflectiveCurveTo) obj).x2) != 0) {
                result = false;
            } else if (Float.compare(this.y2, ((ReflectiveCurveTo) obj).y2) != 0) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        return c24.t("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2)
                .append(", y2=").append(this.y2).append(")").toString();
    }
}
