package unnamed;

/**
 * The app's one-argument lambdas that capture an offset, selected by kind. Kind 10 maps a
 * SourcePiece to the source offset of that block offset, or null when the piece does not hold it.
 */
public final class HitDelegate implements pv1 {
    public final int offset;
    public final int kind;

    public HitDelegate(int offset, int kind) {
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 10:
                return ((SourcePiece) obj).sourceOffset(this.offset);
            default:
                throw new IllegalStateException("No body for kind " + this.kind);
        }
    }
}
