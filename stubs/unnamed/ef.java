// Stand-in for com.google.firebase.encoders.config.EncoderConfig under its minified name: the
// registry that ML Kit's telemetry configurators fill with one encoder per event class. It wraps a
// real EncoderConfig (for example a ProtobufEncoder.Builder) and hands each registration on to it.
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

/** An encoder registry; a(type, encoder) registers the encoder for values of that type. */
public final class ef {
    public final EncoderConfig<?> config;

    public ef(EncoderConfig<?> config) {
        this.config = config;
    }

    /** Registers encoder for values of type and returns this registry for the next registration. */
    public <T> ef a(Class<T> type, ObjectEncoder<? super T> encoder) {
        config.registerEncoder(type, encoder);
        return this;
    }
}
