package unnamed;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityEventUtils {
    public static final void applyTextChangeTypes(hy5 node, AccessibilityEvent accessibilityEvent) {
        cy5 config = node.d;
        ny5 firstKey = ly5.M;
        Object firstValue = config.h.g(firstKey);
        if (firstValue == null) {
            ny5 secondKey = ly5.I;
            Object secondValue = config.h.g(secondKey);
            TextChangeTypes.set(accessibilityEvent, ((wq6) secondValue != null ? 1 : 0) | TextChangeTypes.get(accessibilityEvent));
            return;
        }
        io.sentry.a2.l();
    }
}
