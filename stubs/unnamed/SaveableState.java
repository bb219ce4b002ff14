// Stand-in for androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable under a
// made-up name: a value remembered at the call and saved with the instance state through saver.
package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

/** Values remembered across recreation. */
public final class SaveableState {

    private SaveableState() {
    }

    /**
     * The value made by init on the first composition, or restored by saver after a recreation; a
     * change of inputs makes it anew. The key is the one of the call's place in the composition.
     */
    public static Object remember(Object[] inputs, Saver saver, Function0 init, cx1 composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, null, (Function0<Object>) init, composer.getComposer(), changed & 0x70, 4);
    }
}
