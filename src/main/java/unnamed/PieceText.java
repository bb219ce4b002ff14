package unnamed;

import java.util.List;

/** The rebuilt text of a Word binary document with its pieces, to find where a character is stored. */
public final class PieceText {
    public final String text;
    private final List<TextPiece> pieces;

    public PieceText(String text, List pieces) {
        this.text = text;
        this.pieces = pieces;
    }

    /** The byte offset in the WordDocument stream of character [cp], or -1 when no piece holds it. */
    public int fileOffsetAt(int cp) {
        int low = 0;
        int high = pieces.size() - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            TextPiece piece = pieces.get(middle);
            if (cp < piece.cpStart) {
                high = middle - 1;
            } else if (cp >= piece.cpEnd) {
                low = middle + 1;
            } else {
                return piece.fileOffset + (cp - piece.cpStart) * piece.bytesPerChar;
            }
        }
        return -1;
    }
}
