package unnamed;

import java.util.List;

/** How many own items the check-text list leaves out (count) after the ones it shows. */
public final class MoreInfo {
    public final int count;
    public final List shown;

    public MoreInfo(int count, List shown) {
        this.count = count;
        this.shown = shown;
    }
}
