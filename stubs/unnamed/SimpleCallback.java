// Stand-in for kotlin.jvm.functions.Function0 under a made-up name: the type the page screen's
// render functions give their no-argument callbacks. nv1 extends it, so every nv1 passes as one; it
// extends the real Function0, so such a callback passes straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A callback of no arguments; invoke() runs it and returns its result (kotlin.Unit when none). */
public interface SimpleCallback extends Function0<Object> {
}
