package unnamed;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * The onDispose results of the app's disposable effects, selected by kind, with the two captured
 * values in first and second. Kind 6 releases a screen's view models from its navigator's store
 * when the screen leaves the composition. Kind 2 drops a key's bounds from its BoundsRegistry.
 * Kind 13 ends the interaction still pending in a state (a press, hover, focus or drag begun on
 * the interaction source) when the source leaves the composition, and clears the state. Kind 16
 * takes a token's registration off its WindowState and applies the window's flag again. Kind 10
 * drops a block's laid-out text from its TextShape when the block leaves the composition. Kind 12
 * takes a ProxyTarget off its AnnotationController's closeCallback if it is still there.
 */
public final class ProxyFactory implements DisposableEffectResult {
    public final Object first;
    public final Object second;
    public final int kind;

    public ProxyFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 2:
                ((BoundsRegistry) this.first).cache.remove(this.second);
                return;
            case 13: {
                MutableStateBox pending = (MutableStateBox) this.first;
                MutableInteractionSource source = (MutableInteractionSource) this.second;
                Object started = pending.getValue();
                if (started != null) {
                    source.tryEmit(endOf((Interaction) started));
                    pending.setValue(null);
                }
                return;
            }
            case 16: {
                WindowState state = (WindowState) this.first;
                state.entries.remove(this.second);
                state.refresh();
                return;
            }
            case 12: {
                AnnotationController controller = (AnnotationController) this.first;
                if (controller.closeCallback == this.second) {
                    controller.closeCallback = null;
                }
                return;
            }
            case 6:
                ((ScreenNavigator) this.first).store.release(this.second);
                return;
            case 10:
                ((TextShape) this.first).entries.remove(((ContentBlock) this.second).id);
                return;
            default:
                throw new IllegalStateException("No dispose body for kind " + this.kind);
        }
    }

    /** The interaction that cancels or ends started. */
    private static Interaction endOf(Interaction started) {
        if (started instanceof PressInteraction.Press) {
            return new PressInteraction.Cancel((PressInteraction.Press) started);
        }
        if (started instanceof HoverInteraction.Enter) {
            return new HoverInteraction.Exit((HoverInteraction.Enter) started);
        }
        if (started instanceof FocusInteraction.Focus) {
            return new FocusInteraction.Unfocus((FocusInteraction.Focus) started);
        }
        if (started instanceof DragInteraction.Start) {
            return new DragInteraction.Cancel((DragInteraction.Start) started);
        }
        throw new IllegalArgumentException("Not a start interaction: " + started);
    }
}
