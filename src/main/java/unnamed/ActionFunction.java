/*
 * Wraps a flag and an owner as a two-argument composable callback. invoke takes the first argument
 * as the composer and casts the second to Integer, which throws on null. It then draws one of two
 * purchase-screen pieces, chosen by variant, and always returns the unit value.
 */
package unnamed;

// Class: ActionFunction
public final class ActionFunction implements BinaryFunction {
    public final int variant;
    public final boolean enabled;
    public final CoroutineOwner owner;

    public ActionFunction(boolean enabled, CoroutineOwner owner, int mask, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineOwner owner = this.owner;
        boolean enabled = this.enabled;
        ComposeScope composer = (ComposeScope) composerArg;
        ((Integer) changedArg).getClass();
        // Variant 0 shows the trial note with the owner wrapped as a modifier. Variants 1 and 2,
        // and any other value, all call showHelper with the same arguments.
        switch (this.variant) {
            case 0:
                PurchaseScreenKt.showTrialPurposeNote(enabled, UiModifier.wrap(owner), composer, ChangedFlags.update(55));
                return unit;
            case 1:
                PurchaseHelper.showHelper(enabled, owner, composer, ChangedFlags.update(49));
                return unit;
            case 2:
                PurchaseHelper.showHelper(enabled, owner, composer, ChangedFlags.update(49));
                return unit;
        }
        PurchaseHelper.showHelper(enabled, owner, composer, ChangedFlags.update(49));
        return unit;
    }
}
