package unnamed;

public final class PlusReference extends pw1 implements dw1 {
    public static final PlusReference INSTANCE = new PlusReference(2, Integer.TYPE, "plus", "plus(I)I", 0);
    public PlusReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    @Override
    public final Object invoke(Object first, Object second) {
        return Integer.valueOf(((Number) second).intValue() + ((Number) first).intValue());
    }
}
