package unnamed;

import java.util.List;

/** Indexes of the lines found to head a page region (c). */
public final class SortedRegion {
    public final List c;

    public SortedRegion(List c) {
        this.c = c;
    }
}
