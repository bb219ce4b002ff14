package unnamed;

/** The paper variant a paywall session was opened for. */
public enum PaperVariant {
}
