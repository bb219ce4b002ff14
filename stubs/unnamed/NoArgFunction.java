// Stand-in for kotlin.jvm.functions.Function0 under a made-up name: the type of the no-argument
// callbacks of the margin strip view and of the selection modifiers. It extends the real
// Function0, so these callbacks pass straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments; invoke() runs it and returns its result. */
public interface NoArgFunction extends Function0<Object> {
}
