package unnamed;

/** A paid feature that asks for a purchase when used on the free tier. */
public enum PaywallFeature {
    LIBRARY_SYNC,
    ADD_PDF_TO_MENDELEY,
    /** Opening a second paper that has no local copy, on the free plan. */
    SECOND_PAPER,
    /** Downloading a paper that has no local copy. */
    DOWNLOAD
}
