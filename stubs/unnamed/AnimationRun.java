// Stands in for androidx.compose.animation.core.AnimationScope under a made-up name: the scope of
// one running animation, handed to the per-frame block. valueState reads and sets the scope's
// current value; the rest hands on to the real scope.
package unnamed;

import androidx.compose.animation.core.AnimationScope;

import kotlin.Unit;

/** One running animation, as its per-frame block sees it. */
public final class AnimationRun {
    public final AnimationScope scope;

    /** The animation's value in this frame. */
    public final StateValue valueState;

    public AnimationRun(AnimationScope scope) {
        this.scope = scope;
        this.valueState = new StateAccessor(scope::getValue, value -> {
            scope.setValue$animation_core_release(value);
            return Unit.INSTANCE;
        });
    }

    /** The velocity in this frame, in the animation's own type. */
    public Object getVelocity() {
        return scope.getVelocity();
    }

    /** Ends the animation after this frame. */
    public void cancelAnimation() {
        scope.cancelAnimation();
    }
}
