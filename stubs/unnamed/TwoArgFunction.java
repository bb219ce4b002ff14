// Stand-in for kotlin.jvm.functions.Function2 under a made-up name: the type of the margin strip
// view's two-argument callbacks (a point as x, y) and of two-argument suspend lambdas. It extends
// the real Function2, so these functions pass straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments; invoke(a, b) runs it and returns its result. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
