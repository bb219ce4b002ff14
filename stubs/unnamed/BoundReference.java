// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under a made-up name: the base class of
// bound function references (receiver::name) as the Kotlin compiler makes them. A Java class
// cannot extend the real one and also implement Function0<Object> (the real FunctionReference
// implements the raw FunctionBase), so this keeps the same fields and the same equality and
// implements FunctionBase<Object>; Kotlin's arity checks on function casts read getArity.
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.FunctionBase;

/** A function reference bound to one receiver; subclasses give invoke. */
public abstract class BoundReference implements FunctionBase<Object>, CallbackFunction {
    /** The object the reference is bound to. */
    protected final Object receiver;
    private final int arity;
    private final int flags;
    private final Class owner;
    private final String name;
    private final String signature;

    /**
     * arity is the number of the function's arguments, flags the compiler's reference flags,
     * owner the class that declares name, receiver the object the reference is bound to and
     * signature the JVM signature of name.
     */
    public BoundReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * Two references are equal when they name the same function of the same owner and are bound
     * to equal receivers, as Kotlin's function references are.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BoundReference)) {
            return false;
        }
        BoundReference that = (BoundReference) other;
        return this.name.equals(that.name) && this.signature.equals(that.signature) && this.flags == that.flags
                && this.arity == that.arity && Objects.equals(this.receiver, that.receiver)
                && Objects.equals(this.owner, that.owner);
    }

    @Override
    public int hashCode() {
        return ((this.owner == null ? 0 : this.owner.hashCode() * 31) + this.name.hashCode()) * 31
                + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "function " + this.name + " (Kotlin reflection is not available)";
    }
}
