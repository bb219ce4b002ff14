// Stand-in for androidx.compose.foundation.layout.WindowInsetsPadding_androidKt and
// WindowInsetsPaddingKt under a minified name: b is safeDrawing, f windowInsetsPadding, c
// navigationBarsPadding.
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

/** Window inset paddings. */
public final class dq9 {
    /** WindowInsets.safeDrawing. */
    public static final ac7 b = new ac7(null);

    private dq9() {
    }

    /** modifier.windowInsetsPadding(insets). */
    public static UiModifier f(Modifier modifier, ac7 insets) {
        Modifier real = UiModifier.unwrap(modifier);
        return UiModifier.wrap(insets.insets == null ? WindowInsetsPadding_androidKt.safeDrawingPadding(real)
                : WindowInsetsPaddingKt.windowInsetsPadding(real, insets.insets));
    }

    /** modifier.navigationBarsPadding(). */
    public static UiModifier c(Modifier modifier) {
        return UiModifier.wrap(WindowInsetsPadding_androidKt.navigationBarsPadding(UiModifier.unwrap(modifier)));
    }
}
