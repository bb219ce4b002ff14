package unnamed;

/** The paper looked for, found for certain: value is its LocalPaper. */
public final class ScanSuccess extends ScanResult {
    public final Object value;

    public ScanSuccess(Object value) {
        this.value = value;
    }
}
