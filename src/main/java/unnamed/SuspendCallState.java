package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SuspendCallState extends ContinuationBase {
    
    public int state;
    public CallResult result;
    public Invokable callback;
    public CallSession session;
    public LruBitmapCache cache;
    public CallRepository repository;
    
    public CallItem currentItem;
    public Iterator iterator;
    public List items;
    
    public ByteHolder writer;
    public CMapCollector reader;
    public PendingCall pending;

    public int index;
    public OffsetCounter buffer;
    public long startTime;
    
    public Object lastValue;
    
    public final CallRunner suspendFunction;

    public SuspendCallState(CallRunner suspendFunction, ContinuationBase completion) {
        super(completion);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.lastValue = o;
        this.state |= Integer.MIN_VALUE;
        return this.suspendFunction.run(null, this);
    }
}
