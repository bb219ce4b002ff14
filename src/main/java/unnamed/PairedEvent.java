package unnamed;

import java.util.List;

/**
 * The companion PC this device is paired with: the PC's service name, the id this device paired
 * under, and the PC's MAC addresses. The host client's state flow holds it while paired.
 */
public final class PairedEvent {
    public final String serviceName;
    /** This device's id, as sent when pairing. */
    public final String id;
    /** The PC's MAC addresses. */
    public final List<String> macs;

    public PairedEvent(String serviceName, String id, List<String> macs) {
        this.serviceName = serviceName;
        this.id = id;
        this.macs = macs;
    }

    /** The state flow compares by equals, so a pairing read again is not reported as new. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairedEvent)) {
            return false;
        }
        PairedEvent other = (PairedEvent) obj;
        return this.serviceName.equals(other.serviceName) && this.id.equals(other.id) && this.macs.equals(other.macs);
    }

    @Override
    public int hashCode() {
        return (this.serviceName.hashCode() * 31 + this.id.hashCode()) * 31 + this.macs.hashCode();
    }
}
