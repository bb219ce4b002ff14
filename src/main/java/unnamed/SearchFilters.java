package unnamed;

import kotlin.jvm.functions.Function1;

/** The filters of an annotation search: resolver maps an annotation id to its document (null for none), spec picks annotations. */
public final class SearchFilters {
    public final Function1<Object, Object> resolver;
    public final FilterSpec spec;

    public SearchFilters(Function1<Object, Object> resolver, FilterSpec spec) {
        this.resolver = resolver;
        this.spec = spec;
    }
}
