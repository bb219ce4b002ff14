package unnamed;

/** A filter of the library to one group's documents: the group's id and the name it is shown by. */
public final class GroupFilter implements FilterEntry {
    /** The group's id on the reference server. */
    public final String id;
    private final String label;

    public GroupFilter(String id, String label) {
        this.id = id;
        this.label = label;
    }

    /** The name the filter is shown by. */
    public String label() {
        return label;
    }
}
