package unnamed;

import java.util.HashMap;

/**
 * A registry of payload listeners under one key. Registrations wait in pendingByKey, shared by all
 * registries and guarded by its own lock, until they are handled; each payload is stored encoded
 * by the registry's codec.
 */
public final class DataRegistry {
    /** Waiting registrations by registry key, each key holding a list of Registration. */
    public static final HashMap pendingByKey = new HashMap();

    /** The key the registry files its registrations under. */
    public final String key;
    /** Encodes payloads before they are stored. */
    public final PayloadCodec codec;

    public DataRegistry(String key, PayloadCodec codec) {
        this.key = key;
        this.codec = codec;
    }

    /** Turns a payload into its stored form. */
    public interface PayloadCodec {
        byte[] encode(byte[] payload);
    }
}
