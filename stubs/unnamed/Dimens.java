// Stands in for material3's RadioButtonTokens under a made-up name: the sizes a radio button is
// drawn with.
package unnamed;

/** Sizes of a radio button, in dp. */
public final class Dimens {
    /** The size of a radio button's ring (RadioButtonTokens.IconSize). */
    public static final float CELL_PADDING = 20.0f;

    private Dimens() {
    }
}
