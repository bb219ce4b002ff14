package unnamed;

import java.util.ArrayList;

/** The segments of a page that a lazy list shows, one item each. */
public final class PageSegments {
    public final ArrayList items = new ArrayList();
}
