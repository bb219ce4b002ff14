// Stands in for androidx.compose.runtime.MutableState under another made-up name: a state that the
// code reads with getValue and writes with setValue. The app's states (MutableStateHolder) are
// StateValues too; StateAccessor gives one over a library value that is read and written by call.
package unnamed;

/** A readable and writable state holding one value. */
public interface StateValue<T> extends MutableStateBox<T> {
}
