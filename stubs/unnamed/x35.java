// Stand-in for a minified interface that CitationCatalog implements; none of its own members is
// called, so it declares none.
package unnamed;

/** Marks the classes that implement the minified interface x35. */
public interface x35 {
}
