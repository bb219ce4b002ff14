package unnamed;

/** Process-wide flags; value is read by NoteAnchorFinder.findAnchor and changes nothing there. */
public final class RuntimeFlags {
    public static final int value = 0;

    private RuntimeFlags() {
    }
}
