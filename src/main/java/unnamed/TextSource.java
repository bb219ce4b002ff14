package unnamed;

/** A text that SuspendTask 3 writes to a file as UTF-8. */
public final class TextSource {
    public final String content;

    public TextSource(String content) {
        this.content = content;
    }
}
