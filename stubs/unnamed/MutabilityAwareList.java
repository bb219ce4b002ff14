// Stand-in for protobuf-javalite's AbstractProtobufList under a made-up name (the served shaded
// copies are package-private).
package unnamed;

import java.util.AbstractList;

/** A list that refuses changes once made immutable. */
public abstract class MutabilityAwareList extends AbstractList {
    private final boolean isMutable;

    protected MutabilityAwareList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    /** Refuses a change to an immutable list. */
    protected final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
