// Stand-in under a made-up name for AccessibilityEvent's text change types (get/setTextChangeTypes,
// API 37): where the running platform has them they are called, elsewhere the types read 0 and are
// not kept.
package unnamed;

import android.view.accessibility.AccessibilityEvent;

/** An accessibility event's text change types. */
public final class TextChangeTypes {
    private TextChangeTypes() {
    }

    public static int get(AccessibilityEvent event) {
        try {
            return (Integer) AccessibilityEvent.class.getMethod("getTextChangeTypes").invoke(event);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static void set(AccessibilityEvent event, int types) {
        try {
            AccessibilityEvent.class.getMethod("setTextChangeTypes", int.class).invoke(event, types);
        } catch (ReflectiveOperationException e) {
            // The platform has no text change types.
        }
    }
}
