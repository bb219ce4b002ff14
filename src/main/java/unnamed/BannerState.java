package unnamed;

/** A banner under the library list: its message and, when it has one, its action. */
public final class BannerState {
    public final String message;
    public final String actionLabel;
    /** Runs the banner's action; null when the banner has none. */
    public final Action onAction;

    public BannerState(String message, String actionLabel, Action onAction) {
        this.message = message;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
    }
}
