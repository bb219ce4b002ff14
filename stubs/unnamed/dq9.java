// Stand-in for androidx.compose.foundation.layout.WindowInsetsPadding_androidKt and
// WindowInsetsPaddingKt under a minified name: b (and d) is safeDrawing, f windowInsetsPadding, c
// navigationBarsPadding, e statusBarsPadding.
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

/** Window inset paddings. */
public final class dq9 {
    /** WindowInsets.safeDrawing. */
    public static final ac7 b = new ac7(null);

    /** The same safe drawing insets, as the reading screen pads with them a second time (adding none). */
    public static final ac7 d = b;

    private dq9() {
    }

    /** modifier.windowInsetsPadding(insets). */
    public static UiModifier f(Modifier modifier, ac7 insets) {
        Modifier real = UiModifier.unwrap(modifier);
        return UiModifier.wrap(insets.insets == null ? WindowInsetsPadding_androidKt.safeDrawingPadding(real)
                : WindowInsetsPaddingKt.windowInsetsPadding(real, insets.insets));
    }

    /** modifier.statusBarsPadding(). */
    public static UiModifier e(Modifier modifier) {
        return UiModifier.wrap(WindowInsetsPadding_androidKt.statusBarsPadding(UiModifier.unwrap(modifier)));
    }

    /** modifier.navigationBarsPadding(). */
    public static UiModifier c(Modifier modifier) {
        return UiModifier.wrap(WindowInsetsPadding_androidKt.navigationBarsPadding(UiModifier.unwrap(modifier)));
    }
}
