// Stands in for androidx.compose.animation.core.Animatable under a made-up name: internalState is
// the animatable's own state, and clampToBounds hands on to the animatable's own (private) bound check.
package unnamed;

import androidx.compose.animation.core.Animatable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A value animated by suspend calls, kept within its bounds. */
public final class AnimatableValue {
    public final Animatable animatable;
    public final AnimationStateView internalState;

    public AnimatableValue(Animatable animatable) {
        this.animatable = animatable;
        this.internalState = new AnimationStateView(animatable.getInternalState$animation_core_release());
    }

    /** value, moved to the nearer bound when it lies outside them. */
    public Object clampToBounds(Object value) {
        try {
            Method clamp = Animatable.class.getDeclaredMethod("clampToBounds", Object.class);
            clamp.setAccessible(true);
            return clamp.invoke(animatable, value);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
