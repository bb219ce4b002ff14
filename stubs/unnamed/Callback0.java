// Stands in for kotlin.jvm.functions.Function0 under a made-up name: a callback of no arguments.
// It extends the real Function0, so these callbacks pass straight into Kotlin code.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments; invoke() runs it and returns its result. */
public interface Callback0 extends Function0<Object> {
}
