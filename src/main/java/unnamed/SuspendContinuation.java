/*
 * Continuation for SuspendingTask.execute: on resumption it stores the incoming value in result,
 * sets the top bit of label, and calls owner.execute again with itself, returning whatever execute
 * returns.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendingTask owner;
    public TaskState state;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendingTask owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
