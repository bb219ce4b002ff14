// Stand-in for kotlin.jvm.functions.Function3 under a made-up name: the type of the screens'
// three-argument callbacks, such as the sign-in result (origin, error, duration). It extends the
// real Function3, so an app lambda passes straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function3;

/** A callback of three arguments; invoke(a, b, c) runs it and returns its result. */
public interface TriCallback extends Function3<Object, Object, Object, Object> {
}
