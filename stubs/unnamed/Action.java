// Stand-in for kotlin.jvm.functions.Function0 under a made-up name: the type of the screens'
// no-argument callbacks (onClick, onDismiss, ...). It extends the real Function0, so an app lambda
// passes straight into Kotlin and Compose code that takes a () -> Unit.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A callback of no arguments; invoke() runs it. */
public interface Action extends Function0<Object> {
}
