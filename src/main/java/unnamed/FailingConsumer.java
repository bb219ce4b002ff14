/*
 * Singleton whose a method throws on every call: NullPointerException through throw null when
 * instance is null, and ClassCastException otherwise. Loading the class runs a nested bz6 call
 * chain.
 */
package unnamed;

public final class FailingConsumer implements jv3 {

  public static final FailingConsumer INSTANCE = new FailingConsumer();

  static {
    Class<ff8> innerType = ff8.class;
    Class<ff8> outerType = ff8.class;
    bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(outerType, bz6.q(bz6.n(innerType, new fc8(1)), 2)), 3)));
  }

  @Override
  public final void a(Object instance, Object typeInstance) {
    if (instance == null) {
      kv3 serializedType = (kv3) typeInstance;
      throw null;
    }
    throw new ClassCastException();
  }
}
