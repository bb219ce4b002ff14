package unnamed;

/** Which texts a patch build sends to the provider. */
public enum PatchPolicy {
    /** Only texts with no translation yet; the others keep the one they have. */
    KEEP,
    /** Every text the known translations lack, so old translations are made again. */
    REFRESH
}
