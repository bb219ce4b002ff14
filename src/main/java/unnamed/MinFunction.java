/*
 * A function object for the integer minimum of two arguments. It unboxes both arguments as Number
 * and boxes the result of Math.min. Its metadata names MathUtils.min(II)I.
 */
package unnamed;

public final class MinFunction extends pw1 implements dw1 {
    public static final MinFunction INSTANCE = new MinFunction(2, MathUtils.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object object, Object object2) {
        // intValue truncates values that are not ints, so 2.9 becomes 2 before the comparison.
        return Math.min(((Number) object).intValue(), ((Number) object2).intValue());
    }

    public MinFunction(int n, Class clazz, String string, String string2, int n2) {
        super(n, clazz, string, string2, n2);
    }
}
