package unnamed;

import java.util.List;

public final class ContinuationState extends ContinuationBase {
    public Object result;
    public int label;
    public ContinuationResultHandler nextCall;
    public ContinuationResultHandler prevCall;
    public boolean resumed;
    public List results;
    public boolean started;
    public boolean finished;
    public final ContinuationResultHandler source;

    public ContinuationState(ContinuationResultHandler continuationResultHandler, ContinuationBase continuation) {
        super(continuation);
        this.source = continuationResultHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.handle(null, false, false, false, this);
    }
}
