package unnamed;

import kotlin.jvm.internal.Reflection;

public final class ReflectionRegistrar implements BiAction {
    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        // DataEntity is registered once, when this class loads.
        Reflection.registerClass(Reflection.entryOf(DataEntity.class, new FieldMapper(1)));
    }

    @Override
    public final void accept(Object p1, Object p2) {
        // accept never returns normally: it throws for both null and non-null first arguments.
        if (p1 == null) {
            TypeInfo info = (TypeInfo) p2;
            throw null;
        }
        throw new ClassCastException();
    }
}
