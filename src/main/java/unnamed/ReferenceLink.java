package unnamed;

/** A cited reference: its number, its text and where it leads. */
public final class ReferenceLink {
    public final Integer number;
    public final String text;
    public final ReferenceTarget target;

    public ReferenceLink(Integer number, String text, ReferenceTarget target) {
        this.number = number;
        this.text = text;
        this.target = target;
    }
}
