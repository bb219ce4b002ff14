/*
 * Holds a list of items together with the callback that is kept alongside it.
 */
package unnamed;

import java.util.ArrayList;

public final class PaperList {
    public final ArrayList items;
    public final PaperCallback callback;

    public PaperList(ArrayList items, PaperCallback callback) {
        this.items = items;
        this.callback = callback;
    }
}
