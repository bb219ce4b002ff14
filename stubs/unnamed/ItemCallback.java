// Stand-in for kotlin.jvm.functions.Function1 under a made-up name: the type of the library
// screen's per-item callback, which takes the item. It extends the real Function1, so an app
// lambda passes straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A callback on one item; invoke(item) runs it and returns its result. */
public interface ItemCallback extends Function1<Object, Object> {
}
