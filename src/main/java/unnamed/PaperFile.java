package unnamed;

/** One file of a paper: its name, its media type (null when unknown) and whether it is on this device. */
public final class PaperFile {
    public final String name;
    public final MimeType type;
    public final Availability availability;

    public PaperFile(String name, MimeType type, Availability availability) {
        this.name = name;
        this.type = type;
        this.availability = availability;
    }
}
