package unnamed;

/**
 * A place to jump to once a document is open: the file, the page and, when known, its label and a
 * fragment, with the render settings to show it with. The one waiting jump is published in
 * pending before the document opens.
 */
public final class PendingJump {
    /** The jump waiting for its document to open, or null. */
    public static volatile PendingJump pending;

    public final String path;
    public final int page;
    public final String label;
    public final String fragment;
    public final RenderConfig config;

    public PendingJump(String path, int page, String label, String fragment, RenderConfig config) {
        this.path = path;
        this.page = page;
        this.label = label;
        this.fragment = fragment;
        this.config = config;
    }
}
