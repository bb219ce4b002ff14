// Stands in for kotlinx.serialization.internal.InstantSerializer, for java.time.Instant values: it
// hands on to the real one (ISO-8601 text) through kotlin.time.Instant.
package unnamed;

import java.time.Instant;
import kotlin.time.jdk8.InstantConversionsJDK8Kt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of instants as ISO-8601 text. */
public final class InstantSerializer implements ValueSerializer<Instant> {
    public static final InstantSerializer INSTANCE = new InstantSerializer();

    private InstantSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.internal.InstantSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Instant value) {
        kotlinx.serialization.internal.InstantSerializer.INSTANCE.serialize(encoder, InstantConversionsJDK8Kt.toKotlinInstant(value));
    }

    @Override
    public Instant deserialize(Decoder decoder) {
        return InstantConversionsJDK8Kt.toJavaInstant(kotlinx.serialization.internal.InstantSerializer.INSTANCE.deserialize(decoder));
    }
}
