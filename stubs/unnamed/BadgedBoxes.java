// Stand-in for material3's BadgedBox (androidx.compose.material3.BadgeKt.BadgedBox) under a made-up
// name. Callers pass no default mask: a null modifier is the one argument left to its default.
package unnamed;

import androidx.compose.material3.BadgeKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Content with a badge at its top end. */
public final class BadgedBoxes {

    private BadgedBoxes() {
    }

    /**
     * Emits content (an icon or a button) with badge drawn over its top end corner. badge and
     * content are composable lambdas on a BoxScope.
     */
    public static void badgedBox(Function3 badge, Modifier modifier, Function3 content, cx1 composer, int changed) {
        BadgeKt.BadgedBox(badge, UiModifier.unwrap(modifier), content, composer.getComposer(), changed,
                modifier == null ? 1 << 1 : 0);
    }
}
