package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lets callback hear a target's events while the owner is resumed: kind 0 subscribes to an
 * EventSource, kind 1 attaches to an EventTarget. listenerRef holds the listener while it is in.
 */
public final class LifecycleObserverLambda implements LifecycleEventObserver {
    public final Object target;
    public final ByteHolder listenerRef;
    public final DrawFunction callback;
    public final int kind;

    public LifecycleObserverLambda(Object target, ByteHolder listenerRef, DrawFunction callback, int kind) {
        this.target = target;
        this.listenerRef = listenerRef;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && listenerRef.value == null) {
            listenerRef.value = callback;
            if (kind == 0) {
                ((EventSource) target).addListener(callback);
            } else {
                ((EventTarget) target).attach(callback);
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            detach();
        }
    }

    /** Takes the listener out, if it is in. */
    public void detach() {
        DrawFunction listener = (DrawFunction) listenerRef.value;
        if (listener == null) {
            return;
        }
        listenerRef.value = null;
        if (kind == 0) {
            ((EventSource) target).removeListener(listener);
        } else {
            ((EventTarget) target).detach(listener);
        }
    }
}
