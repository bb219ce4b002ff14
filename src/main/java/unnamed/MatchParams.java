package unnamed;

import java.util.List;

/** The block keys a match looks at: startKey to endKey (null: open) and extraKeys. */
public final class MatchParams {
    public final Long startKey;
    public final Long endKey;
    public final List extraKeys;

    public MatchParams(Long startKey, Long endKey, List extraKeys) {
        this.startKey = startKey;
        this.endKey = endKey;
        this.extraKeys = extraKeys;
    }
}
