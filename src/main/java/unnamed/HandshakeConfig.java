package unnamed;

import kotlin.jvm.functions.Function0;

/** Holds the value supplier that the application start hands to the handshake. */
public final class HandshakeConfig {
    /** Set once when the application starts; null before that. */
    public static volatile Function0 supplier;

    private HandshakeConfig() {
    }
}
