// Stand-in for a minified interface that the app's grab-bag classes (CitationCatalog,
// DefaultAuthSettings) implement; none of its own members is called, so it declares none.
package unnamed;

/** Marks the classes that implement the minified interface hi0. */
public interface hi0 {
}
