// Stand-in for Compose's TextContextMenuComponent (foundation 1.8, absent from the served 1.7.5)
// under a made-up name: one entry of a text context menu.
package unnamed;

/** An entry of a text context menu: an ActionItem, a ClassificationEntry or a SeparatorEntry. */
public interface MenuEntry {
}
