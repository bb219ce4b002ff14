// Stands in for androidx.compose.runtime.snapshots.SnapshotMutableState under its minified name:
// the mutable state that mutableStateOf makes. It is a po3 (MutableState), and the app's states
// (MutableState2, through MutableStateHolder) implement it.
package unnamed;

/** A snapshot mutable state holding one value. */
public interface qg4<T> extends po3<T> {
}
