// Stands in, under a minified name, for a library type that is not identified (see jh5).
package unnamed;

/** A request that jh5.r starts work for. */
public interface wr8 {
}
