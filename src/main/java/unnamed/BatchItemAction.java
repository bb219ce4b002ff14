package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** A chain step for a batch item. Kind 0 runs the item's action on the chain's result so far. */
public final class BatchItemAction implements AsyncFunction {
    public final int kind;
    public final BatchItem item;

    public BatchItemAction(int kind, BatchItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return item.run(input);
    }
}
