package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** A panel whose two measured sizes ScalarSupplier reads each time it is asked. */
public final class PanelHost {
    /** The panel's current sizes. */
    public final Metrics metrics = new Metrics();

    /** Two sizes of the panel, updated as it is laid out. */
    public static final class Metrics {
        /** The main size in pixels. */
        public final AtomicInteger primary = new AtomicInteger();
        /** The second size in pixels. */
        public final AtomicInteger secondary = new AtomicInteger();
    }
}
