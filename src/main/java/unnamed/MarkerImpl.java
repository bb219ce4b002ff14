/*
 * Empty final class implementing Listener, with no members of its own.
 */
package unnamed;

public final class MarkerImpl implements Listener {}
