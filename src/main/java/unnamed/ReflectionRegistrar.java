/*
 * Singleton that implements jv3. Loading the class calls bz6.t on a value built from ff8.class and
 * an fc8 instance.
 */
package unnamed;

public final class ReflectionRegistrar implements jv3 {
    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        bz6.t(bz6.n(ff8.class, new fc8(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            kv3 context = (kv3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
