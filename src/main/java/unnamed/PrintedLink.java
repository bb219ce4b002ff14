package unnamed;

/** A link as the document prints it: the text it starts from and the target it names. */
public final class PrintedLink {
    public final String source;
    public final String target;

    public PrintedLink(String source, String target) {
        this.source = source;
        this.target = target;
    }
}
