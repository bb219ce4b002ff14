package unnamed;

/**
 * Path command holding one point (x, y) and passing 1 to OffsetBase. Equality and hashing follow
 * both coordinates.
 */
public final class ReflectiveQuadTo extends OffsetBase {
    public final float x;
    public final float y;

    public ReflectiveQuadTo(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo reflectiveQuadTo = (ReflectiveQuadTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equals and hashCode stay consistent.
        return Float.compare(this.x, reflectiveQuadTo.x) == 0 && Float.compare(this.y, reflectiveQuadTo.y) == 0;
    }

    public final int hashCode() {
        // For x = 1 and y = 0 this is 31 * 1065353216 + 0, which overflows int and wraps.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        return c24.p("ReflectiveQuadTo(x=", this.x, ", y=", this.y, ")");
    }
}
