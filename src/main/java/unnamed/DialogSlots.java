package unnamed;

/** The text slots of ComposeSupport's dialogs: the consent title and the purchase-active text. */
public final class DialogSlots {
    public static final um0 consentSlot = ComposeSupport.lambdaKeyA;
    public static final um0 billingSlot = ComposeSupport.lambdaKeyB;

    private DialogSlots() {
    }
}
