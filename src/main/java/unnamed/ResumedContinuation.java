/*
 * Resumes a suspended deleted-annotation-id lookup. It stores the resumed result, sets the sign
 * bit of label, and calls back into the owning store, passing itself.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ResumedContinuation extends ContinuationBase {
    public LinkedHashSet seen;
    public Object result;
    public int label;
    public final AccountStore owner;

    public ResumedContinuation(final AccountStore owner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDeletedAnnotationIds(null, null, this);
    }
}
