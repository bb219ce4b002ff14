// Stand-in for kotlin.jvm.functions.Function4 under its minified name: four-argument lambdas, such
// as a composable item body taking (scope, index, composer, changed). It extends the real Function4.
package unnamed;

import kotlin.jvm.functions.Function4;

/** A function of four arguments. */
public interface fw1 extends Function4<Object, Object, Object, Object, Object> {
}
