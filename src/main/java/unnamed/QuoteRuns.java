package unnamed;

import java.util.List;

/** One part of a split quote, as its runs. */
public final class QuoteRuns {
    public final List<QuoteRun> runs;

    public QuoteRuns(List<QuoteRun> runs) {
        this.runs = runs;
    }

    /** True when the runs hold nothing but whitespace. */
    public boolean isBlank() {
        for (QuoteRun run : runs) {
            if (!run.text.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
