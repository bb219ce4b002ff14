// Stand-in for a three-argument function type under its minified name, whose call method the
// minified code names b: content lambdas taking (scope, composer, changed) and suspend lambdas
// taking (receiver, argument, continuation). It extends kotlin.jvm.functions.Function3, whose
// invoke hands on to b, so such a lambda passes straight into Kotlin code.
package unnamed;

import kotlin.jvm.functions.Function3;

/** A function of three arguments; b(x, y, z) runs it and returns its result. */
public interface ew1 extends Function3<Object, Object, Object, Object> {

    Object b(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return b(first, second, third);
    }
}
