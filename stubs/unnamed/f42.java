// Stands in for androidx.compose.ui.layout.Ruler (a sealed class of the library) under its minified
// name: a line that a layout can set for its children to align to. It serves as a key.
package unnamed;

/** A ruler, identified by itself. */
public class f42 extends Anchor {
    /** kind 1 is horizontal, 0 vertical; calculation is a dw1 or null. */
    public f42(int kind, Object calculation) {
        super(kind, (dw1) calculation);
    }
}
