package unnamed;

import java.util.Map;

/** Where each entry of the layout stands: byPage maps an entry id (Long) to its PageSpot. */
public final class LinkIndex {
    public final Map byPage;

    public LinkIndex(Map byPage) {
        this.byPage = byPage;
    }
}
