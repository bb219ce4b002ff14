package unnamed;

import com.bradania.mendeley.billing.BillingManager;

import kotlin.jvm.functions.Function0;

/**
 * Decides whether a paid export may run. As a Function0, instance answers whether the plan is
 * entitled to exports at all.
 */
public final class ExportGate implements Function0<Boolean> {
    public static final ExportGate instance = new ExportGate();

    private ExportGate() {
    }

    /** Whether the plan (pro or a running trial) is entitled to exports. */
    @Override
    public Boolean invoke() {
        return Boolean.valueOf(BillingManager.INSTANCE.getEntitlement().isEntitled());
    }

    /**
     * A batch export needs an entitled plan (pro or a running trial), and every checked paper's
     * file must match the library's hash.
     */
    public static boolean allows(ExportKind kind, boolean filesVerified) {
        return filesVerified && instance.invoke().booleanValue();
    }
}
