package unnamed;

import java.io.IOException;
import java.util.Iterator;

public final class SuspendCallContinuation extends ContinuationBase {
    public int total;
    public int index;
    public String prefix;
    public String key;
    public TranslationRequest source;
    public ResultSink sink;
    public uk6 cursor;
    public dw1 transform;
    public int count;
    public Iterator iterator;
    public int suspendFlags;
    public Object result;
    public final BlockOwner owner;

    public SuspendCallContinuation(BlockOwner blockOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = blockOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
