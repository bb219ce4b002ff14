package unnamed;

import java.util.Arrays;

/** Makes byte sequences. */
public final class ByteSequences {
    private ByteSequences() {
    }

    /** The length bytes of bytes from offset, copied. */
    public static ByteSequence copyFrom(byte[] bytes, int offset, int length) {
        return length == 0 ? ByteSequence.EMPTY : new ByteSequence(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
