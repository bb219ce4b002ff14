// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its minified name, in its unbound
// form (::name with no receiver). It is the project's FunctionReferenceBase, so the two names are
// one type.
package unnamed;

/** A function reference without a receiver; subclasses give invoke. */
public abstract class pw1 extends FunctionReferenceBase {

    /**
     * arity is the number of the function's arguments, owner the class that declares name,
     * signature the JVM signature of name and flags the compiler's reference flags.
     */
    public pw1(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** The bound form (receiver::name), whose invoke reads receiver as this.receiver. */
    public pw1(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
