package unnamed;

import java.util.List;

/** Holds a list loaded once (SuspendTask 17 loads it while nothing is loaded yet). */
public final class ListLoader {
    /** How many times a list was loaded. */
    public int loadCount;
    private final MutableState2 items = StateFactory.newState(null);

    /** The loaded list, or null before the first load. */
    public List current() {
        return (List) this.items.getValue();
    }

    /** Makes items the loaded list and counts the load. */
    public void load(List items) {
        this.items.setValue(items);
        this.loadCount++;
    }
}
