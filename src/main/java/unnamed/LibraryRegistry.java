package unnamed;

import java.lang.ref.WeakReference;

/**
 * The library screen that is showing, for code outside it, and a "recently added" view asked for
 * before the screen showed, which the screen applies once when it registers.
 */
public final class LibraryRegistry {
    /** The model of the library screen that is showing; null or cleared when none is. */
    public static volatile WeakReference<LibraryViewModel> activeLibrary;

    /** Set to have the next library screen that registers switch to LibraryFilter.RECENT_ADDED. */
    public static volatile boolean pendingRecentAdded;

    private LibraryRegistry() {
    }
}
