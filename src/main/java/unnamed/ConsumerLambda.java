/*
 * Adapts a two-argument callback to single-argument use: kind 0 passes the Float with true, and
 * any other kind passes a StateChange's state value with its formatted input.
 */
package unnamed;

public final class ConsumerLambda implements DrawFunction {
    public final int kind;
    public final Callback2 callback;

    public ConsumerLambda(int kind, Callback2 callback) { this.kind = kind; this.callback = callback; }

    @Override
    public Object invoke(Object obj) {
        // Any kind other than 0 casts the argument to StateChange, so it must be one.
        switch (kind) {
            case 0: {
                float f = (Float) obj;
                callback.invoke((Float) f, (Boolean) true);
                return UnitResult.INSTANCE;
            }
            default: {
                StateChange change = (StateChange) obj;
                callback.invoke(change.state.getValue(), Formatters.INSTANCE.formatter.invoke(change.input));
                return UnitResult.INSTANCE;
            }
        }
    }
}
