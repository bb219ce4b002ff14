package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The lines of one cited passage that are shown: its quote, citation and DOI, each when not blank. */
public final class CitationSnapshot {
    public final CitationSource source;
    /** The shown lines in the order quote, citation, DOI; empty when the source has none. */
    public final List<String> items;

    public CitationSnapshot(CitationSource source) {
        this.source = source;
        ArrayList<String> lines = new ArrayList<>(3);
        for (String line : new String[] {source.quote, source.citation, source.doi}) {
            if (line != null && !line.trim().isEmpty()) {
                lines.add(line);
            }
        }
        this.items = lines;
    }
}
