// Stand-in for kotlin.jvm.functions.Function2 under a made-up name: the type of the screens'
// two-argument callbacks and of the LaunchedEffect bodies, which take (scope, continuation). It
// extends the real Function2, so an app lambda passes straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function2;

/** A callback of two arguments; invoke(a, b) runs it and returns its result. */
public interface BiCallback extends Function2<Object, Object, Object> {
}
