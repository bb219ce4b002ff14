// Stand-in for androidx.activity.compose.BackHandlerKt.BackHandler under a made-up name: while it is
// in the composition and enabled, the system back gesture runs onBack instead of closing the
// activity.
package unnamed;

import androidx.activity.compose.BackHandlerKt;

/** Handling of the system back gesture. */
public final class BackNavigation {

    private BackNavigation() {
    }

    /**
     * BackHandler(enabled, onBack); changed and defaults are the real function's flags and default
     * mask (bit 1 gives enabled its default, true).
     */
    @SuppressWarnings("unchecked")
    public static void handleBack(boolean enabled, nv1 onBack, cx1 composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, (kotlin.jvm.functions.Function0) onBack, composer.getComposer(), changed,
                defaults);
    }
}
