package unnamed;

/** Why a purchase failed: the kind of error and an optional detail from the store. */
public final class PurchaseFailure {
    /** The kind of error, sent as "reason". */
    public final ErrorKind reason;
    /** The store's own detail, sent as "detail" when present. */
    public final String detail;

    public PurchaseFailure(ErrorKind reason, String detail) {
        this.reason = reason;
        this.detail = detail;
    }
}
