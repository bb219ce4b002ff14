// Stand-in for material3's AlertDialog under its minified name, handed on to MessageDialog. It is
// also one of ML Kit's telemetry event classes that CitationCatalog registers.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Alert dialogs. */
public final class rs9 {
    /** AlertDialog(onDismiss, confirmButton, modifier, dismissButton, icon, title, text, ...). */
    @SuppressWarnings("rawtypes")
    public static void a(Function0 onDismiss, Function2 confirmButton, Object modifier, Function2 dismissButton, Function2 icon,
            Function2 title, Function2 text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, Object properties, cx1 composer, int changed, int changed1, int defaults) {
        MessageDialog.show(onDismiss, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
                titleContentColor, textContentColor, properties, composer, changed, changed1, defaults);
    }
}
