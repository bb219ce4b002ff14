// Stands in for androidx.compose.ui.Modifier under its minified name, as the Java composables
// type their modifier values. It is one of the names of the modifier chain: UiModifier implements
// it, so a modifier built by the layout helpers passes as an xk3.
package unnamed;

import androidx.compose.ui.Modifier;

/** A modifier chain under its minified name. */
public interface xk3 extends CoroutineOwner {
    /** This modifier followed by other (then). */
    default xk3 d(Modifier other) {
        return (xk3) then(other);
    }
}
