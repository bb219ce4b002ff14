package unnamed;

/** Why a catalog sync could not run or finish, as CitationCatalog.problemFor tells it from a failure. */
public enum SyncProblem {
    NOT_CONFIGURED,
    UNSIGNED,
    NETWORK,
    AUTH,
    CANCELLED,
    UNKNOWN
}
