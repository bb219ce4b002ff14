/*
 * Adds nothing to LoggerBase; it only introduces a narrower type name.
 */
package unnamed;

public interface ScopedLogger extends LoggerBase {
}
