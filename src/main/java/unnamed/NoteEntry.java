package unnamed;

/** One annotation as NotesExporter2.buildHtml writes it: its colour, kind, text, page and note. */
public final class NoteEntry {
    /** ARGB colour of the annotation. */
    public final int color;
    /** "highlight", "underline" or "sticky_note". */
    public final String kind;
    /** The marked text, or a sticky note's own text; null when there is none. */
    public final String text;
    /** The page as the page labels name it; empty when they name none. */
    public final String pageLabel;
    /** The note written under the text, or null. */
    public final String note;

    public NoteEntry(int color, String kind, String text, String pageLabel, String note) {
        this.color = color;
        this.kind = kind;
        this.text = text;
        this.pageLabel = pageLabel;
        this.note = note;
    }
}
