package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The annotation search's order and filtering. */
public final class InkSearch {
    /** The order of search hits: by page, then by id. */
    public static final HitComparator ORDER = new HitComparator();

    private InkSearch() {
    }

    /** The annotations that spec accepts (all when spec is null), by text for NAME, else in ORDER. */
    public static ArrayList filterSorted(List annotations, FilterSpec spec, SortOrder order) {
        ArrayList kept = new ArrayList<>();
        for (Object annotation : annotations) {
            if (spec == null || spec.accepts((InkAnnotation) annotation)) {
                kept.add(annotation);
            }
        }
        Comparator byText = Comparator.comparing(a -> ((InkAnnotation) a).text);
        kept.sort(order == SortOrder.NAME ? byText : ORDER);
        return kept;
    }
}
