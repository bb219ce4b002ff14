// Stands in for androidx.compose.runtime.State under a second minified name, as a remembered
// derived state is typed where the lazy list builds its item provider. It is that interface.
package unnamed;

import androidx.compose.runtime.State;

/** A state whose value is computed when read. */
public interface t11 extends State<Object> {
}
