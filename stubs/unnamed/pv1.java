// Stand-in for kotlin.jvm.functions.Function1 under its minified name: the type of the app's
// one-argument lambdas and callbacks. It extends the real Function1, so an app lambda passes
// straight into Kotlin and Compose code that takes a (Any?) -> Any?.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument; invoke(x) runs it and returns its result (ca7.a when none). */
public interface pv1 extends Function1<Object, Object> {
}
