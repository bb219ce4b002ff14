// Stand-in for androidx.compose.foundation.lazy.LazyListLayoutInfo under a made-up name: what the
// last layout pass of a lazy list placed, read as fields.
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

import java.util.ArrayList;
import java.util.List;

/** The layout of a lazy list: where its viewport starts and the items it shows. */
public final class LineLayout {
    /** The real layout info. */
    public final LazyListLayoutInfo info;
    /** Where the viewport starts along the main axis (getViewportStartOffset). */
    public final int base;
    /** The visible items in list order (getVisibleItemsInfo), as LineRecord. */
    public final List<LineRecord> lines;

    public LineLayout(LazyListLayoutInfo info) {
        this.info = info;
        this.base = info.getViewportStartOffset();
        List<LazyListItemInfo> visible = info.getVisibleItemsInfo();
        ArrayList<LineRecord> records = new ArrayList<>(visible.size());
        for (LazyListItemInfo item : visible) {
            records.add(new LineRecord(item));
        }
        this.lines = records;
    }
}
