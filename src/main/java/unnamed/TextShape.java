package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The laid-out texts of the reading view's blocks, keyed by block id: it answers which blocks
 * stand under a point and where a block's text stands relative to a root layout.
 */
public final class TextShape {
    /** Each block's coordinates and text layout, by block id. */
    public final HashMap<String, SearchEntry> entries = new HashMap<>();

    /**
     * The bounds, relative to root, of each placed block that overlaps root's own area, as pairs
     * of block id and bounds.
     */
    public final ArrayList<CacheEntry> visibleBounds(no2 root) {
        ArrayList<CacheEntry> visible = new ArrayList<>();
        long rootSize = root.getSize();
        float rootWidth = (int) (rootSize >> 32);
        float rootHeight = (int) (rootSize & 0xffffffffL);
        for (Map.Entry<String, SearchEntry> entry : entries.entrySet()) {
            CharPosition bounds = boundsFor(entry.getKey(), root);
            if (bounds == null) {
                continue;
            }
            if (bounds.right > 0.0F && bounds.left < rootWidth && bounds.bottom > 0.0F && bounds.top < rootHeight) {
                visible.add(new CacheEntry(entry.getKey(), bounds));
            }
        }
        return visible;
    }

    /** The text layout of the block, or null before it is laid out. */
    public final LaidOutText layoutFor(String key) {
        SearchEntry entry = entries.get(key);
        return entry != null ? entry.layoutResult : null;
    }

    /**
     * The block's bounds relative to root, or null when the block is not placed or either
     * layout is detached.
     */
    public final CharPosition boundsFor(String key, no2 root) {
        SearchEntry entry = entries.get(key);
        no2 coordinates = entry != null ? entry.anchor : null;
        if (coordinates == null || !coordinates.isAttached() || !root.isAttached()) {
            return null;
        }
        long origin = root.localPositionOf(coordinates, 0L);
        long size = coordinates.getSize();
        float left = Float.intBitsToFloat((int) (origin >> 32));
        float top = Float.intBitsToFloat((int) (origin & 0xffffffffL));
        float width = (int) (size >> 32);
        float height = (int) (size & 0xffffffffL);
        return new CharPosition(left, top, left + width, top + height);
    }

    /** The block's first character and the end of its text (0 before it is laid out). */
    public final CacheEntry cursorsOf(String key, no2 root) {
        LaidOutText layout = layoutFor(key);
        return new CacheEntry(new TextCursor(key, 0), new TextCursor(key, layout != null ? layout.input.text.value.length() : 0));
    }
}
