// Stand-in for androidx.compose.runtime.Composer.Companion under a made-up name: the marker that
// rememberedValue returns for a slot that holds nothing yet, as ReminderScheduling reads it.
package unnamed;

import androidx.compose.runtime.Composer;

/** Constants of the composer's slots. */
public final class ComposerSlots {

    /** Composer.Companion.getEmpty(): the very object the runtime returns for an empty slot. */
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerSlots() {
    }
}
