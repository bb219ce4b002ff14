/*
 * Value type wrapping one receipt string, with equality, hash and text form all derived from that
 * string.
 */
package unnamed;

public final class SentReceipt implements Receipt {
    public final String receipt;

    public SentReceipt(String receipt) {
        this.receipt = receipt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Equality needs the same class and equal strings; a null receipt makes equals and
        // hashCode throw NullPointerException.
        if (object instanceof SentReceipt) {
            SentReceipt receipt = (SentReceipt) object;
            return this.receipt.equals(receipt.receipt);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.receipt.hashCode();
    }

    @Override
    public final String toString() {
        return FormatUtils.concat("Sent(receipt=", this.receipt, ")");
    }
}
