/*
 * Holds a shared singleton implementing jv3; loading the class runs a static step that hands the
 * result of bz6.n for ff8 to bz6.t.
 */
package unnamed;

public final class ClassRegistrar implements jv3 {
    public static final ClassRegistrar instance = new ClassRegistrar();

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
