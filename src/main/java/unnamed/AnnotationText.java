package unnamed;

/** The text a listed annotation shows: its quote or note, and its note under a quote. */
public final class AnnotationText {
    public final String text;
    public final String note;

    public AnnotationText(String text) {
        this(text, null);
    }

    public AnnotationText(String text, String note) {
        this.text = text;
        this.note = note;
    }
}
