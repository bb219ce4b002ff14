// Stand-in for Compose's TextContextMenuSession (foundation 1.8, absent from the served 1.7.5) under
// a made-up name: the open text context menu that an item's click is given.
package unnamed;

/** The open menu, handed to an ActionItem's click. */
public interface MenuCallbacks {
}
