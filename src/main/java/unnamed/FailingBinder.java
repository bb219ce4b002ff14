package unnamed;

// Rejects every input: a null target throws a NullPointerException, any other a ClassCastException.
public final class FailingBinder implements jv3 {
  public static final FailingBinder INSTANCE = new FailingBinder();

  static {
    // This runs at class load after INSTANCE is assigned. A failure here throws
    // ExceptionInInitializerError and leaves the class unusable.
    bz6.t(bz6.n(ff8.class,
                bz6.q(bz6.n(ff8.class,
                            bz6.q(bz6.n(ff8.class, new fc8(1)), 2)),
                      3)));
  }

  @Override
  public void a(Object target, Object value) {
    if (target == null) {
      // A non-null value that is not a BindTarget throws ClassCastException here, before the throw
      // null below.
      kv3 bound = (kv3) value;
      throw null;
    }
    throw new ClassCastException();
  }
}
