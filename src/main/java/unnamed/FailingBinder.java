package unnamed;

// Rejects every input: a null target throws a NullPointerException, any other a ClassCastException.
public final class FailingBinder implements BiAction {
  public static final FailingBinder INSTANCE = new FailingBinder();

  static {
    // This runs at class load after INSTANCE is assigned. A failure here throws
    // ExceptionInInitializerError and leaves the class unusable.
    bz6.t(bz6.m(DataEntity.class,
                bz6.p(bz6.m(DataEntity.class,
                            bz6.p(bz6.m(DataEntity.class, new FieldMapper(1)), 2)),
                      3)));
  }

  @Override
  public void apply(Object target, Object value) {
    if (target == null) {
      // A non-null value that is not a BindTarget throws ClassCastException here, before the throw
      // null below.
      BindTarget bound = (BindTarget) value;
      throw null;
    }
    throw new ClassCastException();
  }
}
