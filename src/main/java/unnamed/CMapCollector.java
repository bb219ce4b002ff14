package unnamed;

/**
 * Collects the characters a selection drag passes over in a page block; startOffset is the
 * character where the drag began, the fixed end of the selection.
 */
public final class CMapCollector {
    public final int startOffset;

    public CMapCollector(int startOffset) {
        this.startOffset = startOffset;
    }
}
