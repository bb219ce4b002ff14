// Stand-in for material3's AlertDialog (androidx.compose.material3.AndroidAlertDialog_androidKt)
// under a made-up name, as the page screen's render functions call it. Its parameters follow the
// served AlertDialog; the callers give the dismissal, the confirm button, the text and at times
// the dismiss button and the title, and leave the other slots and colours to their defaults.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A message dialog. */
public final class MessageDialog {

    private MessageDialog() {
    }

    /**
     * Emits a dialog showing title and text, with confirmButton and dismissButton as its actions,
     * that onDismiss closes. The other arguments are the served dialog's slots, shape, colours and properties, all defaulted
     * by the callers (bits of defaults).
     */
    public static void show(Function0 onDismiss, Function2 confirmButton, Object modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Object shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, Object properties, cx1 composer, int changed, int changed1,
            int defaults) {
        MessageDialogSlotsKt.MessageDialogSlots(onDismiss, confirmButton, dismissButton, title, text, composer.getComposer(), 0);
    }
}
