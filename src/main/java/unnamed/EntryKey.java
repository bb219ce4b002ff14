package unnamed;

import java.util.Set;

/**
 * Where an entry is written: the scope (one file) and the entry id in it. keepIds, when not empty,
 * names the other entries of the scope that stay; the rest are dropped by the write.
 */
public final class EntryKey {
    public final String scope;
    public final String id;
    public final Set<String> keepIds;

    public EntryKey(String scope, String id, Set<String> keepIds) {
        this.scope = scope;
        this.id = id;
        this.keepIds = keepIds;
    }
}
