/*
 * A no-argument function that reads a Boolean from the provider on each call. Mode 0 returns
 * ViewFlags.flagOf for VIEW_STRUCTURE. Any other mode returns true exactly when ViewFlags.resolve,
 * given the billing entitlement, the flag key and that Boolean, yields null.
 */
package unnamed;

import com.bradania.mendeley.billing.BillingManager;
import kotlin.jvm.functions.Function0;

public final class ViewStructureFlag implements Function0 {
    public final int mode;
    public final EditorStateAccessor flagProvider;

    public ViewStructureFlag(EditorStateAccessor flagProvider, int mode) {
        this.mode = mode;
        this.flagProvider = flagProvider;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        EditorStateAccessor flagProvider = this.flagProvider;
        switch (mode) {
            case 0:
                {
                    return ViewFlags.flagOf(FlagKind.VIEW_STRUCTURE, (Boolean) flagProvider.invoke());
                }
            default:
                {
                    return ViewFlags.resolve(BillingManager.INSTANCE.getEntitlement(), FlagKind.VIEW_STRUCTURE.key, (Boolean) flagProvider.invoke()) == null;
                }
        }
    }
}
