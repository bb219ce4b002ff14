package unnamed;

import android.content.Context;

public final class SuspendContinuation2 extends ts0 {
    public Context context;
    public ExportFormat format;
    public CacheEntry entry;
    public CitationState state;
    public AccountStore api;
    public pv1 callback;
    public int pipelineIndex;
    public int pipelineCount;
    public Object result;
    public int flags;
    public final TaskVariant owner;

    public SuspendContinuation2(TaskVariant taskVariant, ts0 continuation) {
        super(continuation);
        this.owner = taskVariant;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.copyCitation(null, null, null, null, null, null, this);
    }
}
