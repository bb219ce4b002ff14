package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;

/** What a view shows animated: its scale and its scroll offset, each moved by its own animation. */
public final class Target {
    public final Animatable scale = AnimatableKt.Animatable(1.0f, 0.001f);
    public final Animatable offset = AnimatableKt.Animatable(0.0f, 0.5f);
}
