// Stands in for kotlin.jvm.functions.Function2 under a made-up name: a callback of two arguments.
// It extends the real Function2, so these callbacks pass straight into Kotlin code.
package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments; invoke(a, b) runs it and returns its result. */
public interface Callback2 extends Function2<Object, Object, Object> {
}
