package unnamed;

public final class ScopedProvider implements fm8 {
  public static final Object UNINITIALIZED = new Object();

  public volatile fm8 delegate;
  public volatile Object instance;

  @Override
  public final Object q() {
    // Double-checked locking is used here to reduce the number of volatile reads if instance is
    // already initialized.
    Object result = instance;
    if (result == UNINITIALIZED) {
      Object created;
      synchronized (this) {
        result = instance;
        if (result != UNINITIALIZED) {
          return result;
        }
        created = delegate.q();
        Object current = instance;
        if (current != UNINITIALIZED && current != created) {
          throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
              + current + " & " + created + ". This is likely due to a circular dependency.");
        }
        instance = created;
        delegate = null;
      }
      return created;
    }
    return result;
  }

  /** The provided object, as q() gives it. */
  public final Object provide() {
    return q();
  }

  public static ScopedProvider of(fm8 delegate) {
    if (delegate instanceof ScopedProvider) {
      return (ScopedProvider) delegate;
    }
    ScopedProvider provider = new ScopedProvider();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }
}
