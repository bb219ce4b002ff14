// Stands in for androidx.compose.ui.Modifier under its minified name, as the Java composables
// type their modifier values. It is one of the names of the modifier chain: UiModifier implements
// it, so a modifier built by the layout helpers passes as an xk3.
package unnamed;

/** A modifier chain under its minified name. */
public interface xk3 extends CoroutineOwner {
}
