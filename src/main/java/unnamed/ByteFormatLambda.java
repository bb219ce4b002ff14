package unnamed;

import java.util.Locale;

/**
 * Formats one byte, as chosen by kind: the transform that ArrayJoins.joinToString applies to each
 * byte of a digest.
 */
public final class ByteFormatLambda implements DrawFunction {
    public final int kind;

    public ByteFormatLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 21:
                // Two lower-case hex digits, so 0x0A gives "0a" and -1 gives "ff".
                return String.format(Locale.ROOT, "%02x", (Byte) obj);
            default:
                throw new IllegalStateException("ByteFormatLambda has no kind " + this.kind);
        }
    }
}
