package unnamed;

import java.util.Map;

/**
 * Where Analytics delivers its events. No sink is installed by default, so events are only
 * logged by SignalLog; a sink that posts events elsewhere has to be set in EventSink.sink.
 */
public abstract class EventSink {
    /** The installed sink; null keeps every event on this device. */
    public static volatile EventSink sink;

    /** Delivers one event with its properties and optional numeric value. */
    public abstract void send(String name, Map props, Double value);
}
