// Stand-in for kotlin.jvm.functions.Function1 under a made-up name: the type of one-argument
// mappers and blocks (JSON object mappers, focus search blocks, toggle callbacks). It extends the
// real Function1, so these functions pass straight into Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument; invoke(x) runs it and returns its result. */
public interface UnaryFunction extends Function1<Object, Object> {
}
