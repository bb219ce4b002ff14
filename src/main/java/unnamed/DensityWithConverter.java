/*
 * Holds a density and a font scale with a kt1 converter that p and y route their values through.
 * a0 and b return the raw font scale and density. equals, hashCode and toString each cover all
 * three fields, so two instances with equal numbers but unequal converters are different values.
 */
package unnamed;

public final class DensityWithConverter implements h11 {
    public final kt1 converter;
    public final float density;
    public final float fontScale;

    public DensityWithConverter(float f, float f2, kt1 converter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = converter;
    }

    @Override
    public final float a0() {
        return this.fontScale;
    }

    @Override
    public final float b() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches the Float.hashCode used in hashCode.
        return Float.compare(this.density, densityWithConverter.density) == 0 && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0 && this.converter.equals(densityWithConverter.converter);
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.density) * 31;
        int combined = ValueHelpers.hashWith(this.fontScale, hash, 31);
        return this.converter.hashCode() + combined;
    }

    @Override
    public final long p(float f) {
        // Converts through converter.a, then hands the result and 4294967296L to gp8.d; y checks
        // for the same constant.
        return gp8.d(this.converter.a(f), 4294967296L);
    }

    @Override
    public final String toString() {
        return ValueHelpers.builderOf("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale, ", converter=").append(this.converter).append(")")
                .toString();
    }

    // Only Sp values can be converted; any other unit fails.
    @Override
    public final float y(long j) {
        // jr6.a compares ir6.b of the value with the constant that p passes to gp8.d; only on a
        // match does ir6.c of the value go through converter.b.
        if (jr6.a(ir6.b(j), 4294967296L)) {
            return this.converter.b(ir6.c(j));
        }
        fs.q("Only Sp can convert to Px");
        // Reached only if fs.q returns rather than throws; the result is then 0.
        return 0.0f;
    }
}
