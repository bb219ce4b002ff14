package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The paragraph styles of a Word binary document: its paragraph runs sorted by offset, and the
 * style names by style index.
 */
public final class WordNotes {
    private final List<ParagraphRun> runs;
    private final Map<Integer, String> styleNames;

    public WordNotes(List runs, Map styleNames) {
        this.runs = runs;
        this.styleNames = styleNames;
    }

    /** The name of the style of the paragraph whose bytes hold [fc], or null. */
    public String styleNameAt(int fc) {
        int low = 0;
        int high = runs.size() - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            ParagraphRun run = runs.get(middle);
            if (fc < run.fcStart) {
                high = middle - 1;
            } else if (fc >= run.fcEnd) {
                low = middle + 1;
            } else {
                return styleNames.get(run.styleIndex);
            }
        }
        return null;
    }
}
