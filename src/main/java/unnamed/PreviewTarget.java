package unnamed;

/** Where a submission goes, as its preview card names it. */
public final class PreviewTarget {
    public final String name;

    public PreviewTarget(String name) {
        this.name = name;
    }
}
