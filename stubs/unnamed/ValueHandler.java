// Stand-in for kotlin.jvm.functions.Function1 under a made-up name: the type of the screens'
// one-argument callbacks, result handlers and DisposableEffect bodies. It extends the real
// Function1, so an app lambda passes straight into Kotlin and Compose code that takes a (T) -> R.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A handler of one value; invoke(value) runs it and returns its result. */
public interface ValueHandler extends Function1<Object, Object> {
}
