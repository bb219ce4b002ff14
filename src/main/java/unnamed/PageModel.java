package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * One PDF page as the native core describes it: its items (glyph runs, each with a flags word),
 * the structure spans loaded for flagged items, and the page's artifacts.
 */
public final class PageModel {
    public final List<JSONObject> items;
    /** Structure spans; null until loaded. */
    public final List spans;
    /** Annotations and other artifacts; null until loaded. */
    public final PageArtifacts annotations;
    /** The document the page was read from (NativeDocument.getPage); null for a page made otherwise. */
    public NativeDocument source;

    public PageModel(List<JSONObject> items, List spans, PageArtifacts annotations) {
        this.items = items;
        this.spans = spans;
        this.annotations = annotations;
    }

    /** Whether the document the page was read from has closed since. */
    public boolean getClosed() {
        return source != null && source.getClosed();
    }

    public int itemCount() {
        return items.size();
    }

    /** Whether item index carries every bit of flag in its "flags" word. */
    public boolean hasFlag(int index, int flag) {
        return (items.get(index).optInt("flags", 0) & flag) == flag;
    }

    /**
     * A copy with spans and annotations replaced; a set bit in mask keeps the page's own value
     * instead (1 for spans, 2 for annotations).
     */
    public static PageModel copy(PageModel page, List spans, PageArtifacts annotations, int mask) {
        PageModel copy = new PageModel(page.items,
                (mask & 1) != 0 ? page.spans : spans,
                (mask & 2) != 0 ? page.annotations : annotations);
        copy.source = page.source;
        return copy;
    }
}
