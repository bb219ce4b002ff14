package unnamed;

/** A token of a text (code points start to end, end excluded) and its kind. */
public final class MathToken {
    public final TokenKind kind;
    public final int start;
    public final int end;

    public MathToken(TokenKind kind, int start, int end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }
}
