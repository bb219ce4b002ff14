package unnamed;

import java.util.ArrayList;
import java.util.Set;

/** The listeners a node keeps: the registered items in order, and the keys they are under. */
public final class ListenerState {
    public final ArrayList items;
    public final Set keys;

    public ListenerState(ArrayList items, Set keys) {
        this.items = items;
        this.keys = keys;
    }
}
