// Stand-in for kotlin.jvm.functions.Function1 under a made-up name: the type of many one-argument
// callbacks (draw blocks, view listeners, result callbacks, one-argument suspend lambdas that take
// their continuation). It extends the real Function1, so these functions pass straight into Kotlin
// and Compose code.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument; invoke(x) runs it and returns its result (ca7.a when none). */
public interface DrawFunction extends Function1<Object, Object> {
}
