/*
 * Adds no members, so it has only what Listener itself supplies.
 */
package unnamed;

public final class NullListener implements Listener {
}
