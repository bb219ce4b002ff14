// Stand-in for androidx.compose.runtime.SnapshotStateKt.produceState with three keys under a
// made-up name: a state remembered at the call, whose value a producer coroutine writes. The
// producer is launched as the real LaunchedEffect of the keys, so it is cancelled and started again
// when a key changes, and cancelled when the call leaves the composition. It is handed the state
// itself (a MutableState) and its continuation.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/** States produced by coroutines. */
public final class StateProducers {

    private StateProducers() {
    }

    /** The remembered state, first holding initial. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static MutableValue produceState(Object initial, Object key1, Object key2, Object key3, Function2 producer,
            cx1 composer) {
        Object remembered = composer.O();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = StateFactory.mutableStateOf(initial);
            composer.l0(remembered);
        }
        MutableState2 state = (MutableState2) remembered;
        Function2 block = (scope, continuation) -> producer.invoke(state, continuation);
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer.getComposer(), 0);
        return state;
    }
}
