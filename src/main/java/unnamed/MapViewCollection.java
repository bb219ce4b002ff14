/*
 * Presents a MapBuilder's entries (kind 0) or keys (any other kind) as a live set view. Lookups,
 * removals and clear go straight to the builder, so changes show on both sides. add always throws.
 * Both views report the builder's size.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends AbstractSizedSet {
    public final int kind;
    public final MapBuilder map;

    public MapViewCollection(int i, MapBuilder builder) {
        super(0);
        this.kind = i;
        this.map = builder;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    /**
     * An entry counts as present when the builder's value for its key equals the entry's value. A
     * null value matches only if containsKey confirms the key exists, which separates a key mapped
     * to null from an absent one.
     */
    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    MapBuilder builder = this.map;
                    Object value = builder.get(key);
                    if (value != null) {
                        // Example: with key a mapped to 1, the entry (a, 1) is contained and (a,
                        // 2) is not.
                        return value.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && builder.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                // The key view delegates membership straight to containsKey.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MapBuilderEntryIterator(this.map);
            default:
                MapBuilder builder = this.map;
                // One node iterator per trie level.
                TrieNodeIterator[] path = new TrieNodeIterator[8];
                // Each call builds a new eight-element iterator array, so two key iterators never
                // share traversal state.
                for (int i = 0; i < 8; i++) {
                    path[i] = new TrieNodeKeyIterator(1);
                }
                return new MapBuilderKeyIterator(builder, path);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        MapBuilder builder = this.map;
        switch (i) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Removal depends on the pair, so the key is removed only when it currently
                    // maps to this value.
                    return builder.remove(key, value);
                }
                return false;
            default:
                // The return value comes from containsKey, not from remove, so a key present with
                // a null value is still reported as removed.
                if (builder.containsKey(obj)) {
                    builder.remove(obj);
                    return true;
                }
                return false;
        }
    }
}
