// Stands in for javax.inject.Provider (as Dagger's generated code uses it) under its minified
// name fm8, whose get() is q().
package unnamed;

/** A source of an object, asked for it through q(). */
public interface fm8 extends javax.inject.Provider<Object> {

    /** The provided object. */
    Object q();

    @Override
    default Object get() {
        return q();
    }
}
