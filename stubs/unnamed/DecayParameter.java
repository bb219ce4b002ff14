// Stands in for androidx.compose.animation.core.DecayAnimationSpec under a made-up name: the decay
// a fling runs with.
package unnamed;

import androidx.compose.animation.core.DecayAnimationSpec;

/** The decay of a fling. */
public final class DecayParameter {
    public final DecayAnimationSpec<Float> spec;

    public DecayParameter(DecayAnimationSpec<Float> spec) {
        this.spec = spec;
    }
}
