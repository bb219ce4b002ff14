package unnamed;

import com.bradania.mendeley.billing.BillingManager;

// Continuation of BillingManager.openWebCheckout.
public final class PurchaseContinuation
    extends ts0 {
  public final BillingManager billingManager;

  public int label;
  public Object result;

  public String productId;
  public String purchaseToken;
  public dw1 callback;
  public nv1 block;

  public PurchaseContinuation(BillingManager billingManager,
                              ts0 j) {
    super(j);
    this.billingManager = billingManager;
  }

  @Override
  public Object invokeSuspend(Object $result) {
    this.result = $result;
    // The high bit of label is set on every resume. openWebCheckout is then re-entered with null
    // arguments and this object.
    this.label |= 0x80000000;

    BillingManager $context = billingManager;
    return $context.openWebCheckout(null, null, null, null, null, this);
  }
}
