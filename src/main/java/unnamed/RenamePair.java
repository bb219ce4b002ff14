/*
 * Holds one from/to pair of strings, with no checks on either value.
 */
package unnamed;

public final class RenamePair {
    public final String from;
    public final String to;

    public RenamePair(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
