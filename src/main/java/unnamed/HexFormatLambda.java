package unnamed;

import kotlin.jvm.functions.Function1;

/** A byte formatter picked by kind: kinds 7, 28 and 29 give the byte as two lowercase hex digits. */
public final class HexFormatLambda implements Function1<Byte, CharSequence> {
    private final int kind;

    public HexFormatLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Byte value) {
        switch (kind) {
            case 7:
            case 28:
            case 29:
                return String.format("%02x", value);
            default:
                throw new IllegalStateException("no byte format of kind " + kind);
        }
    }
}
