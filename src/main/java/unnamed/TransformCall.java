package unnamed;

/** A Transformer together with the value it is to be applied to. */
public final class TransformCall {
    public final Transformer delegate;
    public final Object value;

    public TransformCall(Transformer delegate, Object value) {
        this.delegate = delegate;
        this.value = value;
    }
}
