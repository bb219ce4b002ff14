// Stands in for androidx.compose.runtime.MutableState under a made-up name. It is that interface,
// so Kotlin callers read and assign value as a property, and the app's states (MutableState2,
// through MutableStateHolder) implement it.
package unnamed;

import androidx.compose.runtime.MutableState;

/** A readable and writable state holding one value. */
public interface MutableValue<T> extends MutableState<T> {
}
