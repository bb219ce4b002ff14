// Stands in, under a minified name, for a library type that is not identified (see jh5).
package unnamed;

/** The callback of a jh5.r request. */
public interface bx8 {
}
