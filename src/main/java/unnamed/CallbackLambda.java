package unnamed;

import java.util.List;

/**
 * A one-argument callback that collects answers (kind 24, the one kind callers make): each value
 * is added to results and handed with the list so far to the wrapped two-argument callback.
 */
public final class CallbackLambda implements pv1 {
    public final int kind;
    public final dw1 callback;
    /** The answers collected so far. */
    public List results;

    public CallbackLambda(int kind, dw1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        results.add(value);
        callback.invoke(value, results);
        return ca7.a;
    }
}
