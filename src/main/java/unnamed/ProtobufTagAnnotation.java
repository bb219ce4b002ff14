/*
 * Runtime instance of the TagAnnotation annotation interface that carries a tag number, with the
 * encoding fixed to IntEncoding.DEFAULT.
 */
package unnamed;

public final class ProtobufTagAnnotation implements TagAnnotation {
    public final int tagValue;

    public ProtobufTagAnnotation(int i) {
        this.tagValue = i;
    }

    public final Class annotationType() {
        return TagAnnotation.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by members, not by class: any TagAnnotation with the same tag and DEFAULT
        // encoding matches.
        if (obj instanceof TagAnnotation) {
            TagAnnotation tagAnnotation = (TagAnnotation) obj;
            if (tagValue == tagAnnotation.tag() && IntEncoding.DEFAULT.equals(tagAnnotation.intEncoding())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash is a sum of one XOR term per member, so equal tags always give equal hashes.
        return (tagValue ^ 0xde0d66) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    public final int tag() {
        return tagValue;
    }

    public final String toString() {
        int i = tagValue;
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + i + "intEncoding=" + intEncoding + ")";
    }
}
