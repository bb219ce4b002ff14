package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.FocusInteraction;

import kotlin.jvm.functions.Function0;

/**
 * The state of a focusable element: its focus callback, the pin held while focused, the bounds
 * observer told about focus changes, the interaction source that gets Focus and Unfocus
 * interactions, and the hooks that bring it into view and refresh its semantics.
 */
public final class FocusableNode {
    public boolean isAttached;
    public DrawFunction onFocusChange;
    public PinnedHandle pinnableContainer;
    public PinnedHandle pinnedHandle;
    public BoundsObserverNode boundsObserver;
    public MutableInteractionSource interactionSource;
    public FocusInteraction.Focus focusInteraction;
    /** Whether the element has focus; its owner sets it before handing on a focus change. */
    public boolean focused;
    /** Bounds of the element as last laid out, handed to the bounds observer. */
    public Object bounds;
    public Function0<Object> onBringIntoView;
    public Function0<Object> onSemanticsChanged;
    private final CoroutineScope2 coroutineScope;

    public FocusableNode(CoroutineScope2 coroutineScope) {
        this.coroutineScope = coroutineScope;
    }

    public CoroutineScope2 getCoroutineScope() {
        return coroutineScope;
    }

    /** Tells the bounds observer the element's bounds while it has the pin of focus, else null. */
    public void updateFocusedBounds() {
        BoundsObserverNode observer = boundsObserver;
        if (observer != null && observer.onFocusedBounds != null) {
            observer.onFocusedBounds.invoke(pinnedHandle != null || focused ? bounds : null);
        }
    }

    /** Asks the enclosing scrollers to show the element. */
    public void bringIntoView() {
        if (onBringIntoView != null) {
            onBringIntoView.invoke();
        }
    }

    /** Sends [interaction] to [source] without suspending; dropped when the source is busy. */
    public void emit(MutableInteractionSource source, Interaction interaction) {
        source.tryEmit(interaction);
    }
}
