package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Splits a quote into its opening mark, its passage by lines, and its closing mark and location. */
public final class QuoteSplitter {
    private QuoteSplitter() {
    }

    /** The quote of text at location (such as "p. 5"; null for none), split into segments. */
    public static QuoteSegments split(String text, String location) {
        List<QuoteRun> body = new ArrayList<>();
        String[] lines = text.trim().split("\\r?\\n", -1);
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                body.add(new QuoteRun("\n"));
            }
            body.add(new QuoteRun(lines[i]));
        }
        String closing = location == null || location.trim().isEmpty() ? "”" : "” (" + location.trim() + ")";
        return new QuoteSegments(new QuoteRuns(Collections.singletonList(new QuoteRun("“"))), new QuoteRuns(body),
                new QuoteRuns(Collections.singletonList(new QuoteRun(closing))));
    }
}
