package unnamed;

/** The saved state of a widget: its entry (MultiFunction kind 11 sets a new empty one). */
public final class WidgetState {
    public WidgetEntry entry;

    public void setEntry(WidgetEntry entry) {
        this.entry = entry;
    }
}
