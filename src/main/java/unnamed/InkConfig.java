package unnamed;

/** The ink settings an InkExportController is made with; it keeps them as its config. */
public final class InkConfig {
    private InkConfig() {
    }
}
