// Stand-in for kotlin.jvm.functions.Function1 under a made-up name: the type of the app's event
// handlers, which take one event. It extends the real Function1, so a handler passes straight into
// Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A handler of one event; invoke(event) handles it and returns its result. */
public interface EventHandler extends Function1<Object, Object> {
}
