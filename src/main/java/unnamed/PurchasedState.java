package unnamed;

/** Billing's state once Pro is owned, as Billing.state().current() reports it. */
public final class PurchasedState {
    public final AppEntitlement entitlement;

    public PurchasedState(AppEntitlement entitlement) {
        this.entitlement = entitlement;
    }
}
