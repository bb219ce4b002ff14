// Stands in for kotlin.jvm.internal.Lambda under a made-up name: the base of a Kotlin lambda's
// class, taking its arity. It is that class, so its lambdas pass straight into Kotlin code.
package unnamed;

import kotlin.jvm.internal.Lambda;

/** A lambda of arity arguments. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
