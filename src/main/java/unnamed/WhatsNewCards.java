package unnamed;

import java.util.List;
import java.util.Map;

/** What's-new cards grouped by the release number that brought them, in release order. */
public final class WhatsNewCards {
    /** Release number to the CardSpec list of that release. */
    public final Map groups;

    public WhatsNewCards(Map groups) {
        this.groups = groups;
    }

    /** The cards of each release. */
    public Map<Integer, List<CardSpec>> getCardsByVersion() {
        return groups;
    }

    /** The highest release number; 0 without any. */
    public int getLatestVersion() {
        int latest = 0;
        for (Object version : groups.keySet()) {
            latest = Math.max(latest, (Integer) version);
        }
        return latest;
    }
}
