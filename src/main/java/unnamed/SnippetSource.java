package unnamed;

import java.util.List;

/** The pages that LaTeX snippets are taken from: each page's lines and its box. */
public final class SnippetSource {
    public final List<SnippetPage> pages;
    public final List<PageMetric> boxes;

    public SnippetSource(List<SnippetPage> pages, List<PageMetric> boxes) {
        this.pages = pages;
        this.boxes = boxes;
    }
}
