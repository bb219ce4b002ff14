package unnamed;

/** Remembers whether the reader's panel was collapsed for the toolbar, so it can be restored. */
public final class CollapseTracker {
    /** Whether a collapse for the toolbar waits to be undone. */
    public boolean collapsed;
}
