// Stand-in for kotlin.jvm.functions.Function2 under a made-up name: the type of the blocks that
// the Java composables hand to LaunchedEffect and produceState, which take (scope, continuation),
// and of composable bodies, which take (composer, changed). It extends the real Function2, so such
// a block passes straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function2;

/** A block of two arguments; invoke(a, b) runs it and returns its result. */
public interface EffectBlock extends Function2<Object, Object, Object> {
}
