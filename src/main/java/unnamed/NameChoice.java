package unnamed;

/** The file name picked for an incoming PDF, and whether a file of that name already holds the same content. */
public final class NameChoice {
    public final String name;
    public final boolean duplicate;

    public NameChoice(String name, boolean duplicate) {
        this.name = name;
        this.duplicate = duplicate;
    }
}
