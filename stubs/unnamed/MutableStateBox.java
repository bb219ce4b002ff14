// Stands in for androidx.compose.runtime.MutableState under a made-up name: a snapshot state whose
// value the code reads with getValue and writes with setValue. It is a real State, so Compose reads
// it and records the read; setValue is declared here so that Kotlin callers may call it by name.
// The app's states (MutableState2, through MutableStateHolder) implement it.
package unnamed;

import androidx.compose.runtime.State;

/** A readable and writable state holding one value. */
public interface MutableStateBox<T> extends State<T> {

    /** Replaces the value; readers of the state are notified. */
    void setValue(T value);
}
