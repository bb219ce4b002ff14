package unnamed;

import kotlin.jvm.internal.Reflection;

public final class ClassRegistryB implements jv3 {
    public static final ClassRegistryB INSTANCE = new ClassRegistryB();
    static {
        Class<ff8> innerClass = ff8.class;
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(innerClass, new fc8(1)), 2)));
    }
    @Override
    public final void a(Object obj, Object context) {
        if (obj == null) {
            kv3 encoderContext = (kv3) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
