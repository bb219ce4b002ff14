// Stands in for the static int that minified Compose code reads from androidx.compose.ui.graphics.Color
// before it compares or hashes packed colours; callers read it and drop the value.
package unnamed;

/** The static value read ahead of packed colour comparisons. */
public final class ColorDefaults {
    /** Unused by its readers; holds 0. */
    public static final int DEFAULT = 0;

    private ColorDefaults() {
    }
}
