package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Picks entries out of a structure's set and binds them to a document's segments. */
public final class ThemeCollector {
    private ThemeCollector() {
    }

    /** The entries of resolved whose segment id is in ids, as a set of their own. */
    public static ParseResult filter(ResolvedTheme resolved, Set ids) {
        LinkedHashMap texts = new LinkedHashMap<>();
        HashMap localizable = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) resolved.variants.entrySet()) {
            Object id = entry.getKey();
            if (!ids.contains(id)) {
                continue;
            }
            texts.put(id, entry.getValue());
            Object asIs = resolved.localizable.get(id);
            if (asIs != null) {
                localizable.put(id, asIs);
            }
        }
        return new ParseResult(resolved.request, texts, 0, Collections.emptyMap(), localizable,
                Collections.emptyMap(), Collections.emptySet());
    }

    /**
     * Adds to into the entries of pairs for the segments, in segment order, under tag. A segment
     * that already has an entry keeps it, and a set made for another variant adds nothing.
     */
    public static void collect(ParseResult pairs, String tag, List segments, String variant, BindingAccumulator into) {
        KeyRequest request = pairs.request;
        if (request != null && request.variant != null && variant != null && !request.variant.equals(variant)) {
            return;
        }
        Map texts = pairs.quotesById;
        for (TextSegment segment : (List<TextSegment>) segments) {
            Object text = texts.get(segment.id);
            if (text == null || into.source.containsKey(segment.id)) {
                continue;
            }
            into.source.put(segment.id, text);
            into.state.put(segment.id, tag);
            if (pairs.localizable.get(segment.id) != null) {
                into.holder.add(segment.id);
            }
        }
    }
}
