// Stands in for androidx.compose.ui.Modifier under a made-up name: the type several Java
// composables give their modifier values. It is a real Modifier; UiModifier, the wrapper the
// layout helpers build, implements it, so their results pass as a CoroutineOwner. then, add and
// apply are one operation, Modifier.then, under the names the callers use.
package unnamed;

import androidx.compose.ui.Modifier;

/** A modifier chain as the Java composables hold it. */
public interface CoroutineOwner extends Modifier {

    /** This modifier followed by other. */
    @Override
    CoroutineOwner then(Modifier other);

    /** This modifier followed by element; the same as then. */
    default CoroutineOwner add(Modifier element) {
        return then(element);
    }

    /** This modifier followed by element; the same as then. */
    default CoroutineOwner apply(Modifier element) {
        return then(element);
    }
}
