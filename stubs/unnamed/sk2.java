// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its minified name: the base class
// of a function reference (::name) as the Kotlin compiler makes it. It is a BoundReference, the
// project's made-up name for the same class, so the two names are one type.
package unnamed;

/** A function reference; subclasses give invoke. */
public abstract class sk2 extends BoundReference {

    /**
     * arity is the number of the function's arguments, flags the compiler's reference flags, owner
     * the class that declares name, receiver the object the reference is bound to (or
     * kotlin.jvm.internal.CallableReference.NO_RECEIVER) and signature the JVM signature of name.
     */
    public sk2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
