// Stands in for androidx.compose.runtime.State under a made-up name: a state whose value is read.
package unnamed;

import androidx.compose.runtime.State;

/** A readable snapshot state. */
public interface ReadableState extends State<Object> {
}
