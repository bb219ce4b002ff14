package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Grouping helpers. */
public final class GroupSequence {
    private GroupSequence() {
    }

    /** Puts a new empty list under key in map and returns it. */
    public static List u(Map map, Object key) {
        List group = new ArrayList();
        map.put(key, group);
        return group;
    }

    /** An iterator over the elements of a list, as the entries loop of an enum reads them (list is given twice). */
    public static GroupIterator iterator(List list, List same) {
        return new GroupIterator(list.toArray());
    }

    /** The end of DrawScope.withTransform: restores the canvas and gives the context back its size. */
    public static void restoreSize(DrawingContext context, long size) {
        context.getCanvas().restore();
        context.setSize(size);
    }
}
