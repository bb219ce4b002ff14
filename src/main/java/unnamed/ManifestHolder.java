package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The entries of a file manifest, in the order they were listed. */
public final class ManifestHolder {
    private final List<ManifestEntry> entries;

    public ManifestHolder(List<ManifestEntry> entries) {
        this.entries = entries;
    }

    /** A copy of the entries, so callers may index it while the manifest changes. */
    public ArrayList<ManifestEntry> entries() {
        return new ArrayList<>(this.entries);
    }
}
