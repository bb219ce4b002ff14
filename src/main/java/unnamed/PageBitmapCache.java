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

    /** The key of page index's bitmap at scale, drawn dirty or not: 1.5 at index 3 gives (3 << 32) | 1500. */
    public static long keyOf(int index, float scale, boolean dirty) {
        return ((long) index << 32) | (Math.round(scale * 1000.0f) & 0x7fffffffL) | (dirty ? 1L << 31 : 0L);
    }

    /** The bitmap kept for page index at scale, drawn dirty or not, or null when none is or it was recycled. */
    public Bitmap cached(int index, float scale, boolean dirty) {
        Bitmap bitmap = map.get(keyOf(index, scale, dirty));
        return bitmap != null && !bitmap.isRecycled() ? bitmap : null;
    }
}
