package unnamed;

/** The receiver that PaperList hands its list of papers to. */
public interface PaperCallback {
}
