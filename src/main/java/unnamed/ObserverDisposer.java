package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ends an effect that listens while its owner is resumed: the observer is removed and a listener
 * still in is taken out. kind 0 is for an EventTarget, 1 for an EventSource.
 */
public final class ObserverDisposer implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final LifecycleObserverLambda observer;
    public final ByteHolder listenerRef;
    public final int kind;

    public ObserverDisposer(LifecycleOwner owner, LifecycleObserverLambda observer, ByteHolder listenerRef, int kind) {
        this.owner = owner;
        this.observer = observer;
        this.listenerRef = listenerRef;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        owner.getLifecycle().removeObserver(observer);
        observer.detach();
    }
}
