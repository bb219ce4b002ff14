package unnamed;

/** One file of a manifest: its file name without ".pdf", the document id it belongs to, and its title. */
public final class ManifestEntry {
    /** The file's name without its ".pdf" suffix. */
    public final String name;
    /** The id of the document the file belongs to. */
    public final String id;
    /** The title to show for the file; null when unknown. */
    public final String title;

    public ManifestEntry(String name, String id, String title) {
        this.name = name;
        this.id = id;
        this.title = title;
    }
}
