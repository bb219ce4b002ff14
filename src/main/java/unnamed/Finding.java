package unnamed;

/** One finding of an analysis report (ReportParser): its code, 1-based page and the block or key it concerns. */
public final class Finding {
    public final FindingCode code;
    public final int page;
    public final String blockId;
    public final String key;

    public Finding(FindingCode code, int page, String blockId, String key) {
        this.code = code;
        this.page = page;
        this.blockId = blockId;
        this.key = key;
    }
}
