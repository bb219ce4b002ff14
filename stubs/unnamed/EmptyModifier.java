// Stand-in for androidx.compose.ui.Modifier.Companion under a made-up name: the empty modifier that
// the Java composables start their chains from. It wraps the real Modifier.Companion, which the
// layout helpers hand to Compose in its place.
package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier, the start of every chain. */
public final class EmptyModifier extends UiModifier {

    /** The only instance. */
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(Modifier.Companion);
    }
}
