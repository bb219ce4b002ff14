/*
 * Gives access to a primary and a secondary source.
 */
package unnamed;

public interface LayoutSource {
    PrimarySource getPrimary();

    SecondarySource getSecondary();
}
