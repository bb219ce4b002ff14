// Stand-in for androidx.compose.ui.Modifier.Companion under a second made-up name: the empty
// modifier that IcingMddFactory's Panel defaults to; like EmptyModifier it wraps the real one.
package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier. */
public final class EmptyOwner extends UiModifier {
    /** The only instance. */
    public static final EmptyOwner INSTANCE = new EmptyOwner();

    private EmptyOwner() {
        super(Modifier.Companion);
    }
}
