package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The entries read from one stored file of annotation entries, keyed by entry id. */
public final class ParseResult {
    /** Kind of a set whose entries are kept as stored: no check drops any of them. */
    public static final int KIND_KEPT_AS_STORED = 44;

    public final KeyRequest request;
    public final Map entries;
    /** Each entry's text by segment id; the same map as entries. */
    public final Map quotesById;
    /** What made the set; KIND_KEPT_AS_STORED keeps every entry. */
    public final int kind;
    /** By segment id: the key (KeyType) of the segment text the entry was made from. */
    public final Map bindings;
    /** By segment id: entries marked to be shown in the reader's language as they are. */
    public final Map localizable;
    /** By segment id: the kind of link the entry carries. */
    public final Map linkTypes;
    /** Ids of entries still to be checked against their segment's own text. */
    public final Set intentIds;

    public ParseResult(KeyRequest request, Map entries) {
        this(request, entries, 0, Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(),
                Collections.emptySet());
    }

    public ParseResult(KeyRequest request, Map quotesById, int kind, Map bindings, Map localizable, Map linkTypes,
            Set intentIds) {
        this.request = request;
        this.entries = quotesById;
        this.quotesById = quotesById;
        this.kind = kind;
        this.bindings = bindings;
        this.localizable = localizable;
        this.linkTypes = linkTypes;
        this.intentIds = intentIds;
    }

    /**
     * A copy of result with the given maps and ids. mask is the Kotlin copy mask over the fields in
     * their stored order (quotesById, kind, bindings, localizable, linkTypes, three fields this
     * class does not hold, intentIds): a set bit keeps result's own value. The three unkept values come as
     * unusedA, unusedB and unusedC.
     */
    public static ParseResult copy(ParseResult result, Map quotesById, Map bindings, Map localizable, Map linkTypes,
            Object unusedA, Object unusedB, int unusedC, Set intentIds, int mask) {
        return new ParseResult(result.request,
                (mask & 1) != 0 ? result.quotesById : quotesById,
                result.kind,
                (mask & 4) != 0 ? result.bindings : bindings,
                (mask & 8) != 0 ? result.localizable : localizable,
                (mask & 16) != 0 ? result.linkTypes : linkTypes,
                (mask & 256) != 0 ? result.intentIds : intentIds);
    }
}
