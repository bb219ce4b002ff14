package unnamed;

/** The plan tier that Analytics attaches to an event as "tier". */
public final class TierInfo {
    /** The text sent as "tier". */
    public final String value;

    public TierInfo(String value) {
        this.value = value;
    }
}
