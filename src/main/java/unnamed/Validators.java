package unnamed;

public final class Validators implements BiAction {

    public static final Validators INSTANCE = new Validators();

    static {
        Class<RegisteredType> type = RegisteredType.class;
        bz6.t(bz6.n(RegisteredType.class, bz6.q(bz6.n(type, new TypeFilter(1)), 2)));
    }

    // Always fails: a null value ends in a NullPointerException, any other in a ClassCastException.
    @Override
    public final void validate(Object value, Object state) {
        if (value == null) {
            ValidationTarget target = (ValidationTarget) state;
            // target is cast first, so a state of another type throws ClassCastException.
            // Otherwise, throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
