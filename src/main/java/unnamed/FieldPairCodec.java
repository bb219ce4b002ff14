/*
 * Sizes and writes one key/value pair in a tagged wire format. The key goes out as field 1 and the
 * value as field 2, each encoded by the codecs held in the pair.
 */
package unnamed;

import java.io.IOException;

// Class: FieldPairCodec
public final class FieldPairCodec {
    public final FieldPair fields;

    public FieldPairCodec(FieldCodec keyCodec, FieldCodec valueCodec, Object defaultValue) {
        this.fields = new FieldPair(keyCodec, valueCodec, defaultValue, 9);
    }

    public static int computeSize(FieldPair pair, Object key, Object value) {
        FieldCodec keyCodec = (FieldCodec) pair.first;
        FieldCodec valueCodec = (FieldCodec) pair.second;
        int keySize = WireFormat.sizeWithTag(keyCodec, 1, key);
        // The total is the two tagged sizes added together; for example, a 2-byte key field plus a
        // 3-byte value field gives 5.
        return WireFormat.sizeWithTag(valueCodec, 2, value) + keySize;
    }

    public static void writeTo(com.google.android.gms.internal.mlkit_vision_digital_ink.h output, FieldPair pair,
            Object key, Object value) throws IOException {
        // Writes the key first and then the value, in the same field order that computeSize
        // counts.
        WireFormat.writeWithTag(output, (FieldCodec) pair.first, 1, key);
        WireFormat.writeWithTag(output, (FieldCodec) pair.second, 2, value);
    }
}
