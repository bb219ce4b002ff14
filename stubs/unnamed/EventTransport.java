// Stand-in for Google's datatransport Transport (com.google.android.datatransport.Transport) under a
// made-up name: send hands the event on to the served transport.
package unnamed;

import com.google.android.datatransport.Transport;

/** Sends logged events. */
public final class EventTransport {
    private final Transport<Object> transport;

    public EventTransport(Transport<Object> transport) {
        this.transport = transport;
    }

    public void send(TransportEvent event) {
        transport.send(event.event());
    }
}
