// Stand-in for kotlin.jvm.functions.Function2 under a made-up name: the type of two-argument
// functions (composable bodies taking (composer, changed), suspend lambdas taking (receiver,
// continuation), byte mergers). It is a dw1, the minified name of the same interface, so the two
// names are one type, and both extend the real Function2.
package unnamed;

/** A function of two arguments; invoke(a, b) runs it and returns its result. */
public interface BinaryFunction extends dw1 {
}
