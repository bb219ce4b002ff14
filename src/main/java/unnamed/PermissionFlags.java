package unnamed;

/** Switches for the app's own permission prompts. */
public final class PermissionFlags {
    /**
     * When true, actions that would first ask for a permission run at once without asking; the
     * notification prompt before downloads reads it.
     */
    public static volatile boolean promptDisabled;

    private PermissionFlags() {
    }
}
