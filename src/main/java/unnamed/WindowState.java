package unnamed;

import java.util.LinkedHashMap;

/**
 * The registrations on one window, keyed by token. The registration with the highest priority
 * decides the window's flag, the latest one among equal priorities; with none the flag is off.
 */
public final class WindowState {
    /** Applies the flag (a Boolean) to the window. */
    public final DrawFunction apply;
    public final LinkedHashMap entries = new LinkedHashMap();
    public int nextOrder;

    public WindowState(DrawFunction apply) {
        this.apply = apply;
    }

    /** Applies the flag of the deciding registration. */
    public void refresh() {
        WindowEntry top = null;
        for (Object value : this.entries.values()) {
            WindowEntry entry = (WindowEntry) value;
            if (top == null || entry.priority > top.priority
                    || (entry.priority == top.priority && entry.order > top.order)) {
                top = entry;
            }
        }
        this.apply.invoke(top != null && top.enabled);
    }
}
