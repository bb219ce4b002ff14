// Stands in for Compose foundation's LazyItemScopeImpl (internal to the library) under its minified
// name: the scope the items of a lazy list are composed in.
package unnamed;

/** The scope of a lazy list item. */
public final class wr2 {
}
