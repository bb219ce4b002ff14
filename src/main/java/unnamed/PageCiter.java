package unnamed;

import java.util.List;

/** Cites a page by its printed label ("p. iv"); on when the document has page labels. */
public final class PageCiter {
    public final List<String> labels;

    public PageCiter(List<String> labels) {
        this.labels = labels;
    }

    public boolean isEnabled() {
        return !labels.isEmpty();
    }

    /** "p. " and the label of 0-based page, or its number when it has none. */
    public String cite(int page) {
        return "p. " + (page < labels.size() ? labels.get(page) : String.valueOf(page + 1));
    }
}
