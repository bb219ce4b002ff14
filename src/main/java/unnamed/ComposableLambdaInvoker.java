/*
 * Stores the arguments for a StructuredTextRenderer.compose call and makes that call when invoked
 * with a composer, then returns UnitValue.instance. Every caseIndex leads to the same call.
 */
package unnamed;

public final class ComposableLambdaInvoker implements BinaryFunction {
    public final int changedFlags;
    public final CoroutineOwner scope;
    public final PaperTranslationExport state;
    public final int index;

    public ComposableLambdaInvoker(PaperTranslationExport state, CoroutineOwner scope, int changedFlags, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.scope = scope;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                // The stored changed flags get bit 1 set before ComposeUtils.updateChangedFlags
                // sees them, so a stored 4 is passed in as 5. The composer argument must be a
                // ComposerScope or the cast throws.
                StructuredTextRenderer.compose(this.state, this.scope, (ComposerScope) composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.index);
                return UnitValue.instance;
            default:
                StructuredTextRenderer.compose(this.state, this.scope, (ComposerScope) composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.index);
                return UnitValue.instance;
        }
    }

    public final int caseIndex;
}
