package unnamed;

/**
 * A list supplier by kind; kind 29 is PlanStateTracker's list of plan entries of the signed-in
 * account. Its elements are of no type (the tracker fails on any), so the list is always empty.
 */
public final class PlanListSupplier implements nv1 {
    public final int kind;

    public PlanListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return EmptyItems.INSTANCE;
    }
}
