package unnamed;

/** Nothing matched what was looked for. */
public final class ScanEmpty extends ScanResult {
    public static final ScanEmpty INSTANCE = new ScanEmpty();

    private ScanEmpty() {
    }
}
