package unnamed;

import java.util.Map;

/** The entries read from one stored file of annotation entries, keyed by entry id. */
public final class ParseResult {
    public final KeyRequest request;
    public final Map entries;

    public ParseResult(KeyRequest request, Map entries) {
        this.request = request;
        this.entries = entries;
    }
}
