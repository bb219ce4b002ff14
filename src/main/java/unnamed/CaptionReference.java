package unnamed;

/** A mention of a figure or table in the text: page, character offset and length, the text, and the caption block it names. */
public final class CaptionReference {
    public final int page;
    public final int offset;
    public final int length;
    public final String text;
    public final String target;

    public CaptionReference(int page, int offset, int length, String text, String target) {
        this.page = page;
        this.offset = offset;
        this.length = length;
        this.text = text;
        this.target = target;
    }
}
