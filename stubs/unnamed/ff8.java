// Stand-in for ML Kit's copy of the @Protobuf field annotation under its minified name: the type
// that marks a field descriptor's protobuf tag. It extends the real
// com.google.firebase.encoders.proto.Protobuf, so its values are real Protobuf properties.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

/** The protobuf tag and integer encoding of an encoded field. */
public interface ff8 extends Protobuf {
}
