// Material 3 badge sizes: threshold is the size in dp of a badge without content (BadgeTokens.Size);
// a wider badge holds content.
package unnamed;

/** Badge sizes in dp. */
public final class IconDimensions {
    public static final float threshold = 6.0F;

    private IconDimensions() {
    }
}
