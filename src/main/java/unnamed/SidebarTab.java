package unnamed;

/**
 * Tab the reader's sidebar opens on ("sidebarTab"). The constant name is what the preferences
 * store.
 */
public enum SidebarTab {
    THUMBNAILS,
    OUTLINE,
    ANNOTATIONS
}
