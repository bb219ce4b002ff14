package unnamed;

/**
 * What the diagnostics export reports of a paper's device ink file: how many bases and cards it
 * holds, whether the file exists, and whether it could be read and decoded.
 */
public final class InkDeviceSummary {
    public final int bases;
    public final int cards;
    public final boolean deviceFile;
    public final boolean readable;

    public InkDeviceSummary(int bases, int cards, boolean deviceFile, boolean readable) {
        this.bases = bases;
        this.cards = cards;
        this.deviceFile = deviceFile;
        this.readable = readable;
    }
}
