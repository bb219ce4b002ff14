/*
 * Holds six packed long color values as one immutable value with field-by-field equality and
 * hashing. The fields are primary, secondary, tertiary, surface, background and outline, and none
 * change after construction.
 */
package unnamed;

public final class ColorPalette {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long surface;
    public final long background;
    public final long outline;

    /**
     * The arguments map in order to primary, secondary, tertiary, surface, background and outline.
     */
    public ColorPalette(long j, long j2, long j3, long j4, long j5, long j6) {
        this.primary = j;
        this.secondary = j2;
        this.tertiary = j3;
        this.surface = j4;
        this.background = j5;
        this.outline = j6;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ColorPalette)) {
            ColorPalette other = (ColorPalette) obj;
            int defaults = ColorDefaults.DEFAULT;
            // Two palettes are equal only when all six fields match under PackedValues.equal. Null
            // or any other type gives false.
            if (PackedValues.equal(this.primary, other.primary) && PackedValues.equal(this.secondary, other.secondary) && PackedValues.equal(this.tertiary, other.tertiary) && PackedValues.equal(this.surface, other.surface) && PackedValues.equal(this.background, other.background) && PackedValues.equal(this.outline, other.outline)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int defaults = ColorDefaults.DEFAULT;
        // Combines the fields from primary through outline, passing 31 at each step, so swapping
        // two field values changes the hash.
        return Long.hashCode(this.outline) + FormatUtils.hashLong(this.background, FormatUtils.hashLong(this.surface, FormatUtils.hashLong(this.tertiary, FormatUtils.hashLong(this.secondary, Long.hashCode(this.primary) * 31, 31), 31), 31), 31);
    }
}
