// Stand-in for androidx.compose.runtime.Composer under a made-up name: the composer as
// ReminderScheduling's remembered lambdas read and write their slot. cx1 implements it, so the
// composer wrapper that every Java composable receives passes as a ComposerState.
package unnamed;

import androidx.compose.runtime.Composer;

/** The composer's remembered-slot calls. */
public interface ComposerState {

    /** The real composer every call is handed on to. */
    Composer getComposer();

    /** The value remembered in the current slot, or ComposerSlots.EMPTY on first composition. */
    default Object rememberedSlot() {
        return getComposer().rememberedValue();
    }

    /** Remembers value in the current slot. */
    default void updateRememberedSlot(Object value) {
        getComposer().updateRememberedValue(value);
    }
}
