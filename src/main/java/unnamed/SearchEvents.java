package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Properties of search analytics events. */
public final class SearchEvents {
    private SearchEvents() {
    }

    /** The properties every search event carries: where it ran and the sizes of query and result. */
    public static Map<String, Object> params(String area, int wordCount, int resultCount) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("area", area);
        params.put("words", wordCount);
        params.put("results", resultCount);
        return params;
    }
}
