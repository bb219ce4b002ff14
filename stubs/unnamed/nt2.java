// Stands in for foundation's LazyListMeasureResult under its minified name, as far as its visible
// items go: it reads them from the served LazyListLayoutInfo.
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

import java.util.ArrayList;
import java.util.List;

/** A lazy list's last layout: l holds its visible items in order. */
public final class nt2 {
    public final List<ot2> l = new ArrayList<>();

    public nt2(LazyListLayoutInfo info) {
        for (LazyListItemInfo item : info.getVisibleItemsInfo()) {
            l.add(new ot2(item.getIndex()));
        }
    }
}
