package unnamed;

import kotlin.jvm.functions.Function1;

/** Looks names up; a name whose lookup gives null is still unresolved. */
public final class PendingLookup {
    public final Function1<String, Object> lookup;

    public PendingLookup(Function1<String, Object> lookup) {
        this.lookup = lookup;
    }
}
