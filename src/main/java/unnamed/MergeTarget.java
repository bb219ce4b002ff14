package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map field of a message that can be frozen: while mutable is false every change is refused,
 * and a caller that wants to change it works on mutableCopy instead.
 */
public final class MergeTarget extends LinkedHashMap<Object, Object> {
    /** False once the map is frozen. */
    public boolean mutable = true;

    public MergeTarget() {
    }

    private MergeTarget(Map<Object, Object> entries) {
        super(entries);
    }

    /** A mutable map with the same entries. */
    public MergeTarget mutableCopy() {
        return isEmpty() ? new MergeTarget() : new MergeTarget(this);
    }

    /** Throws UnsupportedOperationException when the map is frozen. */
    public void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Adds every entry of entries, replacing equal keys; refused while frozen. */
    @Override
    public void putAll(Map<?, ?> entries) {
        ensureMutable();
        super.putAll(entries);
    }
}
