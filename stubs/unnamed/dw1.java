// Stand-in for kotlin.jvm.functions.Function2 under its minified name: the type of the app's
// two-argument lambdas, among them the Java composable bodies that take (composer, changed) and
// the suspend lambdas that take (receiver, continuation). It extends the real Function2, so such
// a lambda passes straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments; invoke(a, b) runs it and returns its result (ca7.a when none). */
public interface dw1 extends Function2<Object, Object, Object> {
}
