package unnamed;

import java.util.List;

/** Items whose actions run one after another (SignalCache kind 5). */
public final class Batch {
    public final List<BatchItem> items;

    public Batch(List<BatchItem> items) {
        this.items = items;
    }
}
