/*
 * Resume point for ScrollConfig.scrollBy. invokeSuspend records the result, sets label's sign bit
 * to mark a resumption, and calls scrollBy again with 0 and this continuation.
 */
package unnamed;

public final class LongArgContinuation extends ContinuationBase {

    public OffsetCounter state;
    public Object result;
    public int label;
    public final ScrollConfig owner;

    public LongArgContinuation(ScrollConfig scrollConfig, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = scrollConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scrollBy(0L, this);
    }
}
