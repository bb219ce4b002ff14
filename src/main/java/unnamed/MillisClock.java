/*
 * Supplies the current time as a count of milliseconds through nowMillis.
 */
package unnamed;

public interface MillisClock {
    long nowMillis();
}
