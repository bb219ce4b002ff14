package unnamed;

public final class Validators implements jv3 {

    public static final Validators INSTANCE = new Validators();

    static {
        Class<ff8> type = ff8.class;
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(type, new fc8(1)), 2)));
    }

    // Always fails: a null value ends in a NullPointerException, any other in a ClassCastException.
    @Override
    public final void a(Object value, Object state) {
        if (value == null) {
            kv3 target = (kv3) state;
            // target is cast first, so a state of another type throws ClassCastException.
            // Otherwise, throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
