// Stand-in for kotlin.jvm.functions.Function2 under a made-up name: the type of two-argument
// functions (composable bodies taking (composer, changed), suspend lambdas taking (receiver,
// continuation), byte mergers). It extends the real Function2, so these functions pass straight
// into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments; invoke(a, b) runs it and returns its result. */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
