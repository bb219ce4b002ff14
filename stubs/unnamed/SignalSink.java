// Stands in for TelemetryDeck's signal cache interface under a made-up name.
package unnamed;

import java.util.List;

/** Where signals wait until they are sent. */
public interface SignalSink {
    /** Takes every waiting signal out. */
    List empty();

    void addSignal(Signal signal);

    void addSignals(List signals);
}
