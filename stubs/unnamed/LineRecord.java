// Stand-in for androidx.compose.foundation.lazy.LazyListItemInfo under a made-up name: one item
// that a lazy list shows, read as fields.
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;

/** One visible item of a lazy list: its index and where it stands along the list. */
public final class LineRecord {
    /** The real item info. */
    public final LazyListItemInfo info;
    /** The item's index in the list (getIndex). */
    public final int itemIndex;
    /** The item's start along the main axis, relative to the list's start (getOffset). */
    public final int start;
    /** The item's size along the main axis (getSize). */
    public final int length;

    public LineRecord(LazyListItemInfo info) {
        this.info = info;
        this.itemIndex = info.getIndex();
        this.start = info.getOffset();
        this.length = info.getSize();
    }
}
