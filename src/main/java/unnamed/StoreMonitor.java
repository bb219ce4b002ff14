package unnamed;

/** The monitor that an ItemStore pairs with its items; it has no state of its own. */
public final class StoreMonitor {
}
