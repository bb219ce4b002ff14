package unnamed;

/**
 * One piece of a Word binary document's piece table: the characters [cpStart, cpEnd) stored from
 * byte [fileOffset] of the WordDocument stream, one byte (ANSI) or two (UTF-16) per character.
 */
public final class TextPiece {
    public final int cpStart;
    public final int cpEnd;
    public final int fileOffset;
    public final int bytesPerChar;

    public TextPiece(int cpStart, int cpEnd, int fileOffset, int bytesPerChar) {
        this.cpStart = cpStart;
        this.cpEnd = cpEnd;
        this.fileOffset = fileOffset;
        this.bytesPerChar = bytesPerChar;
    }
}
