// Stand-in for Compose's TextContextMenuData (foundation 1.8, absent from the served 1.7.5) under a
// made-up name: the entries a text context menu shows.
package unnamed;

import java.util.List;

/** The entries of a text context menu, in order (MenuEntry). */
public final class ContextMenuState {
    public final List items;

    public ContextMenuState(List items) {
        this.items = items;
    }
}
