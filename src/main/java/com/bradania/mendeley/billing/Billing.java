package com.bradania.mendeley.billing;

import unnamed.AppEntitlement;
import unnamed.PurchasedState;

/** The purchase state as screens read it: PurchasedState once Pro is owned, else the entitlement. */
public final class Billing {
    private static final Billing INSTANCE = new Billing();

    private Billing() {
    }

    public static Billing state() {
        return INSTANCE;
    }

    public Object current() {
        AppEntitlement entitlement = BillingManager.INSTANCE.getEntitlement();
        return entitlement.ownsPro ? new PurchasedState(entitlement) : entitlement;
    }
}
