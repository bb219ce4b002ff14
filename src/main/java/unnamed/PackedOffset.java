package unnamed;

/**
 * A two-dimensional offset packed into a long: x in the high 32 bits, y in the low 32 bits.
 */
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long copy(float y, int mask, long packed) {
        float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packed & 0xffffffffL)) : y;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    public static final long div(float divisor, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) / divisor;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / divisor;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static final boolean isEqual(long first, long second) {
        return first == second;
    }

    public static final float getDistance(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        return (float) Math.sqrt(y * y + x * x);
    }

    public static final long minus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - Float.intBitsToFloat((int) (other & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long packed, long other) {
        float firstX = Float.intBitsToFloat((int) (packed >> 32));
        float x = Float.intBitsToFloat((int) (other >> 32)) + firstX;
        float firstY = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        float y = Float.intBitsToFloat((int) (other & 0xffffffffL)) + firstY;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static final long times(float factor, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * factor;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static String toString(long j) {
        // Both coordinates NaN marks an unspecified offset
        if ((0x7fffffff7fffffffL & j) != 9205357640488583168L) {
            return FormatUtils.concat("Offset(", FloatFormatting.format(Float.intBitsToFloat((int) (j >> 32))), ", ",
                    FloatFormatting.format(Float.intBitsToFloat((int) (j & 0xffffffffL))), ")");
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PackedOffset)) {
            return false;
        }
        return this.packedValue == ((PackedOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toString(this.packedValue);
    }
}
