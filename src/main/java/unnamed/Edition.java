package unnamed;

/**
 * Which build of the app family this is, found by comparing the digest of the build's edition
 * identifier with EditionCheck.digestsByEdition. Crash reporting runs only in the EXPECTED
 * edition.
 */
public enum Edition {
    /** The build names no edition identifier. */
    MISSING,
    /** The identifier is this app's own, the "mendeley" edition. */
    EXPECTED,
    /** The identifier belongs to another edition of the family. */
    OTHER_EDITION,
    /** The identifier matches no known edition. */
    UNKNOWN
}
