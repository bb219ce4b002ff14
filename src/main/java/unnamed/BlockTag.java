package unnamed;

/**
 * What a block's label says of it, "kind=h2;order=4;fp=..": its kind, its place in reading order
 * and its layout fingerprint, each null when the label does not say.
 */
public final class BlockTag {
    /** One "name=value" entry of a label. */
    public static final zg5 PATTERN = new zg5("(\\w+)=([^;]*)");
    public final String kind;
    public final Integer order;
    public final String fingerprint;

    public BlockTag(String kind, Integer order, String fingerprint) {
        this.kind = kind;
        this.order = order;
        this.fingerprint = fingerprint;
    }
}
