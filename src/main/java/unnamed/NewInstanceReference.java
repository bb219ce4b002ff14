package unnamed;

public final class NewInstanceReference extends pw1 implements nv1 {
    public static final NewInstanceReference CONSTRUCTOR_REF = new NewInstanceReference(0, ConstructorTarget.class, "<init>", "<init>()V", 0);
    public NewInstanceReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    @Override
    public final Object invoke() {
        return new ConstructorTarget();
    }
}
