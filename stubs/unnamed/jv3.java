// Stand-in for com.google.firebase.encoders.ObjectEncoder under its minified name: the minified
// encoders implement a(value, context); encode hands the real context on to it wrapped as kv3, so
// such an encoder can be registered with a real encoder configuration.
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Writes the fields of one value into an encoder context. */
public interface jv3 extends ObjectEncoder<Object> {

    /** Encodes value into context, a kv3. */
    void a(Object value, Object context);

    @Override
    default void encode(Object value, ObjectEncoderContext context) {
        a(value, new kv3(context));
    }
}
