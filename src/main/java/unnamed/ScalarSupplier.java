/*
 * Returns one of the owner's metrics as a Float, reading it anew on each call.
 */
package unnamed;

public final class ScalarSupplier implements NoArgFunction {
    public final int variant;
    public final PanelHost owner;

    public ScalarSupplier(PanelHost owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // intValue drops any fraction before widening to Float; any variant other than 0
                // reads secondary instead.
                return Float.valueOf(this.owner.metrics.primary.intValue());
            default:
                return Float.valueOf(this.owner.metrics.secondary.intValue());
        }
    }
}
