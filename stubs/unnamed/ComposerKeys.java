// Stand-in for androidx.compose.runtime.Composer.Companion under a made-up name, as the reading
// list and the scroll defaults compare a remembered value with the empty-slot marker.
package unnamed;

/** Constants of the composer. */
public final class ComposerKeys {

    /** Composer.Companion.getEmpty(): what rememberedValue returns for a slot that holds nothing yet. */
    public static final Object EMPTY = Composers.EMPTY;

    private ComposerKeys() {
    }
}
