package unnamed;

import java.util.List;

/** A parsed PROPFIND multistatus: its entries for the requested path and below, in document order. */
public final class Multistatus {
    public final List<MultistatusEntry> entries;

    public Multistatus(List<MultistatusEntry> entries) {
        this.entries = entries;
    }
}
