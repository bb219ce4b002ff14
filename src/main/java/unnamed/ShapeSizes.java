/*
 * Holds eight corner shape specs, from extra small to extra-extra large, all read from
 * ShapeSizeDefaults when constructed. equals and hashCode compare and combine all eight fields,
 * and toString prints them inside "Shapes(...)".
 */
package unnamed;

public final class ShapeSizes {
    public final CornerShapeSpec extraSmall;
    public final CornerShapeSpec small;
    public final CornerShapeSpec medium;
    public final CornerShapeSpec large;
    public final CornerShapeSpec extraLarge;
    public final CornerShapeSpec largeIncreased;
    public final CornerShapeSpec extraLargeIncreased;
    public final CornerShapeSpec extraExtraLarge;

    /**
     * Takes no arguments, so every instance built while the defaults hold the same specs compares
     * equal to every other.
     */
    public ShapeSizes() {
        CornerShapeSpec xs = ShapeSizeDefaults.extraSmall;
        CornerShapeSpec s = ShapeSizeDefaults.small;
        CornerShapeSpec m = ShapeSizeDefaults.medium;
        CornerShapeSpec l = ShapeSizeDefaults.large;
        CornerShapeSpec xl = ShapeSizeDefaults.extraLarge;
        CornerShapeSpec lInc = ShapeSizeDefaults.largeIncreased;
        CornerShapeSpec xlInc = ShapeSizeDefaults.extraLargeIncreased;
        CornerShapeSpec xxl = ShapeSizeDefaults.extraExtraLarge;

        extraSmall = xs;
        small = s;
        medium = m;
        large = l;
        extraLarge = xl;
        largeIncreased = lInc;
        extraLargeIncreased = xlInc;
        extraExtraLarge = xxl;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this == other) return true;
        if (!(other instanceof ShapeSizes)) return false;
        ShapeSizes o = (ShapeSizes) other;
        if (!EqualityUtils.areEqual(extraSmall, o.extraSmall)) return false;
        if (!EqualityUtils.areEqual(small, o.small)) return false;
        if (!EqualityUtils.areEqual(medium, o.medium)) return false;
        if (!EqualityUtils.areEqual(large, o.large)) return false;
        if (!EqualityUtils.areEqual(extraLarge, o.extraLarge)) return false;
        if (!EqualityUtils.areEqual(largeIncreased, o.largeIncreased)) return false;
        if (!EqualityUtils.areEqual(extraLargeIncreased, o.extraLargeIncreased)) return false;
        if (!EqualityUtils.areEqual(extraExtraLarge, o.extraExtraLarge)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the eight fields in declaration order. It calls hashCode on
        // each field directly, so a null spec throws NullPointerException here.
        int r = extraSmall.hashCode();
        r = r * 31 + small.hashCode();
        r = r * 31 + medium.hashCode();
        r = r * 31 + large.hashCode();
        r = r * 31 + extraLarge.hashCode();
        r = r * 31 + largeIncreased.hashCode();
        r = r * 31 + extraLargeIncreased.hashCode();
        return r * 31 + extraExtraLarge.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("extraSmall=");
        sb.append(extraSmall);
        sb.append(", ");
        sb.append("small=");
        sb.append(small);
        sb.append(", ");
        sb.append("medium=");
        sb.append(medium);
        sb.append(", ");
        sb.append("large=");
        sb.append(large);
        sb.append(", ");
        // toString lists largeIncreased before extraLarge, an order that differs from the fields
        // and from equals.
        sb.append("largeIncreased=");
        sb.append(largeIncreased);
        sb.append(", ");
        sb.append("extraLarge=");
        sb.append(extraLarge);
        sb.append(", ");
        sb.append("extralargeIncreased=");
        sb.append(extraLargeIncreased);
        sb.append(", ");
        sb.append("extraExtraLarge=");
        sb.append(extraExtraLarge);
        return "Shapes(" + sb.toString() + ")";
    }
}
