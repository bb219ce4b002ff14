package unnamed;

/** A paper that only may be the one looked for: value is its LocalPaper. */
public final class ScanWarning extends ScanResult {
    public final Object value;

    public ScanWarning(Object value) {
        this.value = value;
    }
}
