/*
 * A shared singleton whose a method never returns normally; loading the class also runs the static
 * block.
 */
package unnamed;

public final class NullConsumer implements jv3 {
    public static final NullConsumer INSTANCE = new NullConsumer();

    static {
        bz6.t(bz6.n(ff8.class,
                bz6.q(bz6.n(ff8.class,
                        bz6.q(bz6.n(ff8.class, new fc8(1)), 2)), 3)));
    }

    // Every call throws: null values as NullPointerException, others as ClassCastException.
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            // The context is cast first, so a non-kv3 context throws ClassCastException even when
            // the value is null.
            kv3 encoderContext = (kv3) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
