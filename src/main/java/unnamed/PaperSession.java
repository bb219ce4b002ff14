package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An open paper whose notes can be written out: the file name stem its exports take, where its page
 * labels are read from, and its annotations.
 */
public final class PaperSession {
    /** The stem of the files written for the paper, e.g. "smith2020". */
    public final String baseName;
    /** Gives the paper's page labels as they stand now. */
    public final LabelObserver observer;
    private final List<?> highlights;

    public PaperSession(String baseName, LabelObserver observer, List<?> highlights) {
        this.baseName = baseName;
        this.observer = observer;
        this.highlights = highlights;
    }

    /** The paper's stored highlights, as a copy. */
    public List<StoredHighlight> annotations() {
        ArrayList<StoredHighlight> list = new ArrayList<>();
        for (Object item : this.highlights) {
            if (item instanceof StoredHighlight) {
                list.add((StoredHighlight) item);
            }
        }
        return list;
    }

    /** The source of a paper's page labels. */
    public interface LabelObserver {
        /** The page labels as they stand now. */
        CiteSource snapshot();
    }
}
