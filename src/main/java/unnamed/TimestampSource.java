/*
 * Single-method source of the current time as a long; implementations decide the unit.
 */
package unnamed;

public interface TimestampSource {
    long currentTime();
}
