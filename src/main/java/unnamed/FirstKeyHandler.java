package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * The handler registered under the first key (BlockKey.KEY) of a LayoutIntentNode: it works on the
 * node's listener items and keys.
 */
public final class FirstKeyHandler {
    public final LayoutIntentNode node;
    public final Object owner;
    public final ArrayList items;
    public final Set keys;

    public FirstKeyHandler(LayoutIntentNode node, Object owner, ArrayList items, Set keys) {
        this.node = node;
        this.owner = owner;
        this.items = items;
        this.keys = keys;
    }
}
