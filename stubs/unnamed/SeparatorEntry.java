// Stand-in for Compose's TextContextMenuSeparator (foundation 1.8, absent from the served 1.7.5)
// under a made-up name: a divider between groups of a text context menu.
package unnamed;

/** A divider entry. */
public final class SeparatorEntry implements MenuEntry {
}
