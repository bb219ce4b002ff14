package unnamed;

import android.graphics.Bitmap;

/**
 * Page bitmaps rendered for the reader, keyed by page index (high 32 bits), the isDirty flag
 * (bit 31) and the scale times 1000 (low 31 bits). The least recently used bitmap is dropped
 * once MAX_ENTRIES are held.
 */
public final class PageBitmapCache {
    /** How many bitmaps are kept: the page on screen, its neighbours and a few at other scales. */
    public static final int MAX_ENTRIES = 8;

    /** The bitmaps by key, in access order. */
    public final LruMap<Long, Bitmap> map = new LruMap<>(16, 0.75f, true, MAX_ENTRIES);

    /** The same map as map; the render path writes it under this name. */
    public final LruMap<Long, Bitmap> entries = map;
}
