package unnamed;

/** What PdfFontRepair.repairXref changed: how many streams it rewrote and how many mappings they hold. */
public final class RepairResult {
    public final int streams;
    public final int mappings;

    public RepairResult(int streams, int mappings) {
        this.streams = streams;
        this.mappings = mappings;
    }
}
