package unnamed;

/** A notice shown in the app, known by its id. */
public final class NoticeEntry {
    public final String id;

    public NoticeEntry(String id) {
        this.id = id;
    }
}
