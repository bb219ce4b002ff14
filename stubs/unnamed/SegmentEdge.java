// Stand-in for the edge of zxing's minimal QR encoder (MinimalEncoder.Edge, private in
// com.google.zxing.qrcode.encoder) under a made-up name: a segment of charCount characters in one
// mode and encoder, and the size in bits of the cheapest path that ends with it.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;

/** One step of a QR segmentation path. */
public final class SegmentEdge {
    /** The input that OptimalSegmentEncoder segments. */
    static final String INPUT = "https://app.example/zh-hans/checkout/?edition=mendeley&from=android";

    public final SegmentMode mode;
    public final int fromPosition;
    public final int encoderIndex;
    public final int charCount;
    public final SegmentEdge previous;
    /** Bits of the path up to and including this edge. */
    public final int size;

    public SegmentEdge(OptimalSegmentEncoder encoder, SegmentMode mode, int fromPosition, int encoderIndex,
            int charCount, SegmentEdge previous, QrVersion version) {
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.encoderIndex = mode == SegmentMode.BYTE || previous == null ? encoderIndex : previous.encoderIndex;
        this.charCount = charCount;
        this.previous = previous;
        int bits = previous != null ? previous.size : 0;
        boolean needEci = mode == SegmentMode.BYTE
                && (previous == null ? this.encoderIndex != 0 : this.encoderIndex != previous.encoderIndex);
        if (previous == null || mode != previous.mode || needEci) {
            bits += 4 + mode.getCharacterCountBits(version);
        }
        switch (mode) {
            case KANJI:
                bits += 13;
                break;
            case ALPHANUMERIC:
                bits += charCount == 1 ? 6 : 11;
                break;
            case NUMERIC:
                bits += charCount == 1 ? 4 : charCount == 2 ? 7 : 10;
                break;
            case BYTE:
                bits += 8 * encodedLength(encoder, fromPosition, charCount, this.encoderIndex);
                if (needEci) {
                    bits += 4 + 8;
                }
                break;
            default:
                break;
        }
        this.size = bits;
    }

    private static int encodedLength(OptimalSegmentEncoder encoder, int from, int count, int index) {
        try {
            ByteBuffer bytes = ((EncoderSet) encoder.target).encoders[index]
                    .encode(CharBuffer.wrap(INPUT, from, from + count));
            return bytes.remaining();
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
