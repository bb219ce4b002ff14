package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

/**
 * A bound reference to a method, as Kotlin compiles `receiver::method`: a real function reference
 * whose invoke calls the method its kind names. Kinds 25 and 26 are
 * MendeleySyncJson.documentFromJson(object), which reads the documents and the trash of a sync state.
 */
public final class FunctionRef extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public FunctionRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 25:
            case 26:
                return MendeleySyncJson.documentFromJson((JSONObject) value);
            default:
                throw new IllegalStateException("No one-argument function of kind " + kind);
        }
    }
}
