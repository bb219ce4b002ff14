package unnamed;

import java.util.List;

/** The text lines of one page, each with the y of its baseline in PDF points (y up). */
public final class SnippetPage {
    public final List<String> lines;
    public final List<Double> baselines;

    public SnippetPage(List<String> lines, List<Double> baselines) {
        this.lines = lines;
        this.baselines = baselines;
    }
}
