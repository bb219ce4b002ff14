// Stand-in for kotlin.jvm.functions.Function1 under a made-up name: the type of the reader
// composables' one-argument callbacks (selection, result and disposal handlers, offsets). It
// extends the real Function1, so an app lambda passes straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A callback of one value; invoke(value) runs it and returns its result. */
public interface ValueCallback extends Function1<Object, Object> {
}
