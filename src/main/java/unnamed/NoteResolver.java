package unnamed;

import java.util.regex.Matcher;

/** Tells the heading level of the paragraph that ends at a character of a Word binary document. */
public final class NoteResolver {
    private final PieceText pieces;
    private final WordNotes notes;
    /** Which lookup the caller asked for; 19 is the heading level, the only one made here. */
    private final int kind;

    public NoteResolver(PieceText pieces, WordNotes notes, int kind) {
        if (kind != 19) {
            throw new IllegalArgumentException("no resolver of kind " + kind);
        }
        this.pieces = pieces;
        this.notes = notes;
        this.kind = kind;
    }

    /** The heading level, 1 to 9, of the paragraph whose mark is character [cp]; 0 for body text. */
    public int headingLevelAt(int cp) {
        int fc = pieces.fileOffsetAt(cp);
        String name = fc < 0 ? null : notes.styleNameAt(fc);
        if (name == null) {
            return 0;
        }
        Matcher matcher = WordStyles.PATTERN.regex.toPattern().matcher(name.trim());
        return matcher.matches() ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
