// Stands in for androidx.compose.animation.core.AnimationSpec under a made-up name: the spec of a
// scroll animation.
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

/** How a scroll animation runs. */
public final class ScrollParameter {
    public final AnimationSpec<Float> spec;

    public ScrollParameter(AnimationSpec<Float> spec) {
        this.spec = spec;
    }
}
