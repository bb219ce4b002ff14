package unnamed;

/** The joins that put nothing between two pieces. */
public enum JoinerTypes implements Joiner {
    /** The pieces follow each other directly ("well-" and "known" give "well-known"). */
    NONE,
    /** The hyphen ending the first piece goes ("exam-" and "ple" give "example"). */
    SOFT
}
