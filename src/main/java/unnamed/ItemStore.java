/*
 * Pairs a newly created monitor with an empty, untyped item list; both fields are set once.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemStore {
    public final StoreMonitor monitor;
    public final ArrayList items;

    public ItemStore() {
        this.monitor = new StoreMonitor();
        this.items = new ArrayList();
    }
}
