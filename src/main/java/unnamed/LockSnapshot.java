package unnamed;

import java.util.Iterator;
import java.util.Set;

/** The ids of the entitlements held at one moment. */
public final class LockSnapshot implements Iterable<String> {
    public final Set<String> ids;

    public LockSnapshot(Set<String> ids) {
        this.ids = ids;
    }

    @Override
    public Iterator<String> iterator() {
        return ids.iterator();
    }
}
