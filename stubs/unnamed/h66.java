// Stand-in under a minified name for a one-argument lambda over a pager state, told apart by kind:
// 13 dispatches a scroll delta to the pager and answers the part consumed.
package unnamed;

/** A function of one argument over a pager state. */
public final class h66 implements pv1 {
    public final int kind;
    public final fp6 state;

    public h66(int kind, fp6 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind == 13) {
            return this.state.pager.dispatchRawDelta((Float) value);
        }
        throw new IllegalStateException("no h66 of kind " + this.kind);
    }
}
