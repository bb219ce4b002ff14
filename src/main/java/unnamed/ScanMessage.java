package unnamed;

/** No single paper was found; value is the text that says why. */
public final class ScanMessage extends ScanResult {
    public final Object value;

    public ScanMessage(Object value) {
        this.value = value;
    }
}
