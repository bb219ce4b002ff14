// Stand-in for the Density that Compose's Density(density, fontScale) makes (DensityImpl) under a
// made-up name: a density with fixed values, such as the 1:1 one that draws before a real density
// is known.
package unnamed;

/** A density with a fixed scale and font scale. */
public final class FixedDensity implements ScreenDensity {

    private final float density;
    private final float fontScale;

    public FixedDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FixedDensity && ((FixedDensity) other).density == this.density
                && ((FixedDensity) other).fontScale == this.fontScale;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.density) * 31 + Float.hashCode(this.fontScale);
    }

    @Override
    public String toString() {
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ")";
    }
}
