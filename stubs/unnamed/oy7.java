// Stand-in for material3's indeterminate CircularProgressIndicator under a minified name, every
// argument at its default; it hands on to ProgressIndicators.circular.
package unnamed;

/** The spinning progress indicator with the theme's look. */
public final class oy7 {

    private oy7() {
    }

    /** Emits the indicator with no argument given. */
    public static void e(int changed, cx1 composer) {
        ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, changed, 0x3F);
    }
}
