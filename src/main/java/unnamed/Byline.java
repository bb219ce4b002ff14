package unnamed;

import java.util.List;

/** The authors a listed item's byline names; clicking the byline looks them up. */
public final class Byline {
    public final List<String> authors;

    public Byline(List<String> authors) {
        this.authors = authors;
    }
}
