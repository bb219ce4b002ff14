// Stand-in for ML Kit's built @Protobuf annotation value (its AtProtobuf.ProtobufImpl copy) under
// its minified name: the tag of one field, with the default integer encoding.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

/** A field's protobuf property: its tag. */
public final class fc8 implements ff8 {
    private final int tag;

    public fc8(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return Protobuf.IntEncoding.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof fc8 && ((fc8) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }

    @Override
    public String toString() {
        return "@Protobuf(tag=" + tag + ")";
    }
}
