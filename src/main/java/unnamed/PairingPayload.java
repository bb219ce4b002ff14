package unnamed;

import java.util.List;

/**
 * What the companion PC's pairing code carries: the key that seals the pairing request, the
 * addresses and port the PC listens on, its service name and its MAC addresses.
 */
public final class PairingPayload {
    /** The key the pairing request is sealed with. */
    public final byte[] key;
    /** The PC's addresses, tried in order. */
    public final List<String> hosts;
    /** The port the PC's pairing service listens on. */
    public final int secret;
    public final String serviceName;
    public final List<String> macs;

    public PairingPayload(byte[] key, List<String> hosts, int secret, String serviceName, List<String> macs) {
        this.key = key;
        this.hosts = hosts;
        this.secret = secret;
        this.serviceName = serviceName;
        this.macs = macs;
    }
}
