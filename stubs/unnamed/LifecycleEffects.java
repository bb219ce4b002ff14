// Stand-in for a lifecycle-observer effect under a made-up name: a DisposableEffect
// (androidx.compose.runtime.EffectsKt) that adds a LifecycleEventObserver to a LifecycleOwner's
// lifecycle and removes it when the effect leaves the composition.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import kotlin.jvm.functions.Function1;

/** Effects that follow a lifecycle. */
public final class LifecycleEffects {

    private LifecycleEffects() {
    }

    /**
     * Hands each Lifecycle.Event of owner's lifecycle to the current onEvent while this place of
     * the composition lives; a null owner is the LocalLifecycleOwner. The observer is added again
     * when key or the owner changes.
     */
    public static void observe(Object key, LifecycleOwner owner, Function1 onEvent, cx1 composer, int changed) {
        Composer real = composer.getComposer();
        LifecycleOwner lifecycleOwner = owner != null ? owner
                : real.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        State<Function1> current = SnapshotStateKt.rememberUpdatedState(onEvent, real, 0);
        EffectsKt.DisposableEffect(key, lifecycleOwner, scope -> {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            LifecycleEventObserver observer = (source, event) -> current.getValue().invoke(event);
            lifecycle.addObserver(observer);
            return (DisposableEffectResult) () -> lifecycle.removeObserver(observer);
        }, real, changed & 0xe);
    }
}
