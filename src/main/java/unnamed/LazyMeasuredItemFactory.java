package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyMeasuredItemFactory {
    public final ItemProvider itemProvider;
    public final ItemMeasureScope measureScope;
    public final ItemMeasureScope measurables;
    public final int itemCount;
    public final int lastIndex;
    public final CrossAxisAlignment density;
    public final int spacing;
    public final int crossAxisSize;
    public final long placementAnimation;
    public final ListLayoutState state;
    public final IntKeyedCache cache;
    public final long constraintsCache;

    public LazyMeasuredItemFactory(long constraints, ItemProvider itemProvider, ItemMeasureScope measureScope, int itemCount, int lastIndex, CrossAxisAlignment density, int spacing, int crossAxisSize, long placementAnimation, ListLayoutState state) {
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.lastIndex = lastIndex;
        this.density = density;
        this.spacing = spacing;
        this.crossAxisSize = crossAxisSize;
        this.placementAnimation = placementAnimation;
        this.state = state;
        IntKeyedCache emptyCache = IntKeyedCaches.EMPTY;
        this.cache = new IntKeyedCache();
        this.itemProvider = itemProvider;
        this.measurables = measureScope;
        this.constraintsCache = ConstraintsBuilder.create(0, Constraints2.maxWidth(constraints), 0, Integer.MAX_VALUE, 5);
    }

    public final MeasuredItem createItem(long j, int i) {
        ItemProvider provider = this.itemProvider;
        Object key = provider.getKey(i);
        Object contentType = provider.getContentType(i);
        IntKeyedCache itemCache = this.cache;
        List placeables = (List) itemCache.get(i);
        if (placeables == null) {
            List list = this.measurables.measurablesAt(i);
            int size = list.size();
            placeables = new ArrayList(size);
            for (int i2 = 0; i2 < size; i2++) {
                placeables.add(((ItemMeasurable) list.get(i2)).measure(j));
            }
            itemCache.put(i, placeables);
        }
        List list2 = placeables;
        int itemSpacing = i != this.itemCount + (-1) ? this.lastIndex : 0;
        ItemMeasureScope scope = this.measureScope;
        Consumer2 layoutDirection = scope.layoutScope.getLayoutDirection();
        ListLayoutState layoutState = this.state;
        PinnedItemList pinnedItems = layoutState.pinnedItems;
        CrossAxisAlignment h = this.density;
        int spacingValue = this.spacing;
        int crossSize = this.crossAxisSize;
        long animation = this.placementAnimation;
        return new MeasuredItem(i, list2, h, layoutDirection, spacingValue, crossSize, itemSpacing, animation, key, contentType, pinnedItems, j);
    }
}
