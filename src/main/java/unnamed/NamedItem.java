package unnamed;

/**
 * Items found by their stored key through MultiRoleFactory.findByName. No caller names a constant,
 * so none is declared.
 */
public enum NamedItem {
    ;

    /** The name under which the item is stored. */
    public final String key;

    NamedItem(String key) {
        this.key = key;
    }
}
