package unnamed;

import java.util.IdentityHashMap;

/** Items told apart by reference: the lines an override covers (i). */
public final class OverrideLines {
    public final IdentityHashMap i = new IdentityHashMap();
}
