package unnamed;

/** The state of one toolbar item, as the toolbar reads it. */
public final class ToolbarState {
    public final boolean hidden;
    public final boolean locked;
    public final boolean selected;
    public final boolean visible;
    public final boolean enabled;

    public ToolbarState(boolean hidden, boolean locked, boolean selected, boolean visible, boolean enabled) {
        this.hidden = hidden;
        this.locked = locked;
        this.selected = selected;
        this.visible = visible;
        this.enabled = enabled;
    }
}
