/*
 * Resume point for ActionResolver.resolve. invokeSuspend stores the result, sets label's sign bit
 * to mark a resumption, and re-enters resolve with four null arguments and itself.
 */
package unnamed;

public final class SuspendActionContinuation extends ContinuationBase {

    public ActionState state;
    public Object result;
    public int label;
    public final ActionResolver owner;

    public SuspendActionContinuation(ActionResolver themeColors, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = themeColors;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, null, null, this);
    }
}
