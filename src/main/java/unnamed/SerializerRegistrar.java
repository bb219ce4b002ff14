/*
 * A singleton implementing jv3. The bz6 call chain in the static block runs once, when the class
 * is first initialized.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class SerializerRegistrar implements jv3 {

    public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();

    static {
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, new fc8(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object action) {
        if (obj == null) {
            kv3 typeInfo = (kv3) action;
            throw null;
        }
        throw new ClassCastException();
    }
}
