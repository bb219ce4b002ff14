package unnamed;

public final class PlusIntFunction extends pw1 implements dw1 {
    public static final PlusIntFunction INSTANCE;

    public PlusIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        INSTANCE = new PlusIntFunction(2, Integer.TYPE, "plus", "plus(I)I", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int intValue = ((Number) first).intValue();
        return Integer.valueOf(((Number) second).intValue() + intValue);
    }
}
