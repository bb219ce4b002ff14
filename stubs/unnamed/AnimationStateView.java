// Stands in for androidx.compose.animation.core.AnimationState as the code reads it: valueState
// reads and sets the state's value, which the library sets only from its own module.
package unnamed;

import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;

/** The state of an animation: its value, read and set through valueState. */
public final class AnimationStateView {
    public final AnimationState state;
    public final StateValue valueState;

    public AnimationStateView(AnimationState state) {
        this.state = state;
        this.valueState = new StateAccessor(state::getValue, value -> {
            state.setValue$animation_core_release(value);
            return Unit.INSTANCE;
        });
    }
}
