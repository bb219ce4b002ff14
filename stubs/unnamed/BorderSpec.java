// Stand-in for the private OffsetNode of androidx.compose.foundation.layout (Modifier.offset(x, y)
// and absoluteOffset): the offset that its placement block places the child at.
package unnamed;

/** A child's offset in dp; rounded places it mirrored in a right-to-left parent (rtlAware). */
public class BorderSpec {
    /** True for offset (mirrored in right-to-left layouts), false for absoluteOffset. */
    public final boolean rounded;
    /** The x offset in dp. */
    public final float width;
    /** The y offset in dp. */
    public final float radius;

    public BorderSpec(float width, float radius, boolean rounded) {
        this.width = width;
        this.radius = radius;
        this.rounded = rounded;
    }
}
