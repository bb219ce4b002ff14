// Stands in for androidx.compose.runtime.State under its minified name: a value read as Compose
// state. It is that interface; po3 (MutableState) extends it, so a mutable state passes as vc6.
package unnamed;

import androidx.compose.runtime.State;

/** A readable state holding one value. */
public interface vc6<T> extends State<T> {
}
