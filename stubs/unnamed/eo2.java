// Stands in for kotlin.jvm.internal.Lambda under its minified name: the base of a Kotlin lambda's
// class, taking its arity. It extends LambdaBase (that class under a made-up name), so both names
// pass every cast.
package unnamed;

/** A lambda of arity arguments. */
public abstract class eo2 extends LambdaBase {
    protected eo2(int arity) {
        super(arity);
    }
}
