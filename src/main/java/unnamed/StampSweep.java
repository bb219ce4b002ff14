package unnamed;

import java.util.List;

/** What a sweep for margin stamps in theme files did: the files it rewrote, and the stamps it found. */
public final class StampSweep {
    public final List<String> removed;
    public final List<String> stamps;

    public StampSweep(List<String> removed, List<String> stamps) {
        this.removed = removed;
        this.stamps = stamps;
    }
}
