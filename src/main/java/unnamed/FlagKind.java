package unnamed;

/** A reader view switch that the entitlement can decide, named by its key. */
public enum FlagKind {
    /** The figure and table structure of the open paper. */
    VIEW_STRUCTURE("view_structure");

    /** The name the switch is known by. */
    public final String key;

    FlagKind(String key) {
        this.key = key;
    }
}
