// Stands in for TelemetryDeck's debug logger interface under a made-up name.
package unnamed;

/** Messages about the signal cache. */
public interface CacheLogger {
    void info(String message);

    void warn(String message);
}
