// Stand-in for kotlin.jvm.functions.Function0 under a made-up name: the type of the app's
// no-argument callbacks (click handlers, finish handlers, offset providers). It extends the real
// Function0, so an app callback passes straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments; invoke() runs it and returns its result. */
public interface Callback extends Function0<Object> {
}
