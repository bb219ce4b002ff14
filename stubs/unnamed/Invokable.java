// Stands in for kotlin.jvm.functions.Function1 under a made-up name: a callback of one argument.
// It is a pv1, so it passes wherever the app or Kotlin code takes a (Any?) -> Any?.
package unnamed;

/** A function of one argument; invoke(x) runs it and returns its result. */
public interface Invokable extends pv1 {
}
