/*
 * Resumable state for one suspending call of AnchorManager.writeStructuralAnchors. The mutable
 * fields keep that call's locals across suspension points, and invokeSuspend feeds the resumed
 * value back into the same call.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendContinuation5 extends ContinuationBase {
    public final AnchorManager owner;
    public Mutex holder;
    public DrawFunction callback;
    public AnnotationSource source;
    public List items;
    public String tag;
    public boolean flagged;
    public Object result;
    public int label;

    public SuspendContinuation5(AnchorManager owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the continuation as resumed before
        // writeStructuralAnchors is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeStructuralAnchors(false, null, this);
    }
}
