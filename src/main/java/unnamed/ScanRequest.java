package unnamed;

/** What a paper is looked for by in the papers on this device (SuspendTask 19): its title or key. */
public final class ScanRequest {
    public final String query;

    public ScanRequest(String query) {
        this.query = query;
    }
}
