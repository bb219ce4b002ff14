// The fractions that ModifierSizing.fill takes, under a made-up name: FULL fills all the space.
package unnamed;

/** Fractions of the available space. */
public final class FillSpec {
    /** All of the space. */
    public static final float FULL = 1.0F;

    private FillSpec() {
    }
}
