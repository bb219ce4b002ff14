// Stand-in for com.google.firebase.encoders.ObjectEncoderContext under its minified name: wraps
// the real context that an encoder configuration hands to an encoder (see jv3.encode).
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;

/** The context an encoder writes a value's fields into. */
public final class kv3 {
    public final ObjectEncoderContext context;

    public kv3(ObjectEncoderContext context) {
        this.context = context;
    }
}
