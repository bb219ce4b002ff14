// Stands in for androidx.compose.runtime.MutableState under its minified name. It is that
// interface, so Kotlin callers read and assign value as a property, and the app's states
// (MutableState2, through MutableStateHolder) implement it. It is also a vc6 (State under its
// minified name), so a mutable state passes where a readable one is taken, and a MutableValue (the
// same interface under a made-up name), so it passes where the app takes one.
package unnamed;

import androidx.compose.runtime.MutableState;

/** A readable and writable state holding one value. */
public interface po3<T> extends MutableState<T>, MutableValue<T>, vc6<T> {
}
