package unnamed;

/** When a comma goes before the "and" of a name list; without a policy, only for three names or more. */
public enum EtAlPolicy {
    /** Also between two names, as after an inverted first name: "Curie, Marie, and Pierre Curie". */
    ALWAYS
}
