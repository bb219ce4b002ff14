// Stands in for androidx.compose.runtime.MutableState under a made-up name: a state whose value the
// code reads with getValue and writes with setValue. Both are declared here so that Kotlin callers
// may call them by name. The app's states (MutableState2, through MutableStateHolder) implement it.
package unnamed;

/** A readable and writable state holding one value. */
public interface StateCell {

    /** The current value; a read inside composition is recorded. */
    Object getValue();

    /** Replaces the value; readers of the state are notified. */
    void setValue(Object value);
}
