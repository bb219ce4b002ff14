/*
 * Declares one conversion of the implementing value to a java.time.Instant.
 */
package unnamed;

public interface InstantConvertible {
	public abstract java.time.Instant toInstant();
}
