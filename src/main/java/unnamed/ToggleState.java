package unnamed;

/** A tri-state check: checked, or indeterminate while only some of what it covers is checked. */
public final class ToggleState {
    public boolean checked;
    public boolean indeterminate;

    public ToggleState(boolean checked, boolean indeterminate) {
        this.checked = checked;
        this.indeterminate = indeterminate;
    }
}
