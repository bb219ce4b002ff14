package unnamed;

import java.util.HashMap;

/** Listeners filed by key, each key holding an ArrayList of its listeners in the order added. */
public final class ListenerRegistry {
    public final HashMap listeners = new HashMap();
}
