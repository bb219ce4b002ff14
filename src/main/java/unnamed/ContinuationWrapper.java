/*
 * Continuation frame for the wrapped key's fetch. Each resume stores the incoming result and sets
 * the top bit of stateBits. It then calls fetch again with null for every other argument and this
 * frame, and returns whatever fetch returns.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContinuationWrapper extends ContinuationBase {
    public Endpoint endpoint;
    public String name;
    public Function2 onResult;
    public DrawFunction transform;
    public ProgressSink sink;
    public int step;
    public long startTime;
    public Object result;
    public int stateBits;
    public final CompositionKey wrapped;

    public ContinuationWrapper(CompositionKey wrapped, ContinuationBase continuation) {
        super(continuation);
        this.wrapped = wrapped;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.wrapped.fetch(null, null, null, null, this);
    }
}
