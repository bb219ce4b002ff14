// Stand-in for androidx.compose.ui.Modifier.Companion under a made-up name: the empty modifier that
// the reader and settings panes start their chains from. It wraps the real Modifier.Companion,
// which the layout helpers hand to Compose in its place.
package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier, the start of a chain. */
public final class ModifierBase extends UiModifier {

    /** The only instance. */
    public static final ModifierBase empty = new ModifierBase();

    private ModifierBase() {
        super(Modifier.Companion);
    }

    /** Same as empty, under the name the reader's banners use. */
    public static final ModifierBase DEFAULT = empty;

    /** Same as empty, under the name the what's-new sheet uses. */
    public static final ModifierBase EMPTY = empty;
}
