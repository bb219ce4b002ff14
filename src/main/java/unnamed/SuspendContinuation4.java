/*
 * Continuation frame for collectFlow. On resume it saves the result, sets the sign bit of its
 * state, and calls collectFlow again with itself. collectFlow can then carry on from the fields
 * stored in this frame.
 */
package unnamed;

// Class: SuspendContinuation4
public final class SuspendContinuation4 extends ContinuationBase {
    public Object lastResult;
    public int continuationState;
    public FlowListener listener;
    public DrawFunction repository;
    public FlowOwner owner;
    public ByteHolder collector;

    public SuspendContinuation4(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // The high bit marks this frame as being resumed rather than newly created.
        this.continuationState |= Integer.MIN_VALUE;
        return SuspendCollector.collectFlow(null, null, 0L, null, this);
    }
}
