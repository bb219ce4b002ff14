/*
 * Holds the saved state for suspending PdfPageCache.findRulingLines. I$0 and L$0 keep locals, and
 * label keeps the resume point between suspensions.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public int I$0;
    public float[] L$0;
    public Object result;
    public int label;
    public final PdfPageCache this$0;

    public SuspendStateMachine(final PdfPageCache this$0, final ContinuationBase completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resuming, and findRulingLines is re-entered with
        // this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findRulingLines(0, this);
    }
}
