package unnamed;

/** The store a purchase event belongs to, sent as "store" or "source". */
public enum PurchaseStore {
    PADDLE("paddle"),
    PLAY("play");

    /** The text sent with the event. */
    public final String value;

    PurchaseStore(String value) {
        this.value = value;
    }
}
