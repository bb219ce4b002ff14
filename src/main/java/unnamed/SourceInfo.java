package unnamed;

/** What is known of a group's source; value goes into the references made to that group. */
public final class SourceInfo {
    public final Object value;

    public SourceInfo(Object value) {
        this.value = value;
    }
}
