package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The frame of the batch screen, as the Java composables call it: onClose, the top bar's actions,
 * the bottom bar, the title and the content, each composable lambda (composer, changed). The
 * other slots (a navigation icon, a floating button, a modifier, colours, insets) are left at
 * their defaults by every caller and are not used.
 */
public final class Screens {
    private Screens() {
    }

    @SuppressWarnings("rawtypes")
    public static void scaffold(Function0 onClose, Object actions, Object navigationIcon, Object bottomBar,
            Object floatingButton, Object title, Object content, Modifier modifier, long containerColor,
            long contentColor, long topBarColor, long bottomBarColor, Object insets, cx1 composer, int changed,
            int changed1, int defaults) {
        BatchScreenKt.BatchScreenFrame(onClose, orEmpty(actions), orEmpty(bottomBar), orEmpty(title), orEmpty(content),
                composer.getComposer(), 0);
    }

    private static Function2 orEmpty(Object lambda) {
        return lambda != null ? (Function2) lambda : EMPTY;
    }

    /** A composable lambda that emits nothing. */
    private static final Function2 EMPTY = (composer, changed) -> kotlin.Unit.INSTANCE;
}
