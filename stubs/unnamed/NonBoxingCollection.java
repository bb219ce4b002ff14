// Stand-in for protobuf-javalite's PrimitiveNonBoxingCollection under a made-up name.
package unnamed;

/** Marks a collection of unboxed primitives. */
public interface NonBoxingCollection {
}
