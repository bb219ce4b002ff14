package unnamed;

import kotlin.jvm.internal.Reflection;

public final class SerializerRegistrar implements BiAction {

    public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();

    static {
        // Runs once during class initialization, after INSTANCE has been created.
        Reflection.register(Reflection.bind(DataEntity.class, Reflection.wrap(Reflection.bind(DataEntity.class, new FieldMapper(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object action) {
        if (obj == null) {
            TypeInfo typeInfo = (TypeInfo) action;
            throw null;
        }
        throw new ClassCastException();
    }
}
