package unnamed;

/** A link whose target has been resolved: the text it starts from and where it leads. */
public final class ResolvedLink {
    public final String source;
    public final String target;

    public ResolvedLink(String source, String target) {
        this.source = source;
        this.target = target;
    }
}
