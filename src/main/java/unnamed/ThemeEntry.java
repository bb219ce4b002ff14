package unnamed;

/** The theme entry open for editing; it counts as modified once its list has changed since it was read. */
public final class ThemeEntry {
    private volatile boolean modified;

    public boolean isModified() {
        return this.modified;
    }

    /** Marks the entry changed (true) or saved (false). */
    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
