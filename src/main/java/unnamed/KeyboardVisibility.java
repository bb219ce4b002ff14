package unnamed;

import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;

/** Whether the soft keyboard is open, as state. */
public final class KeyboardVisibility {
    private KeyboardVisibility() {
    }

    /** The state of the keyboard's being shown: the IME insets reach above the bottom. */
    public static vc6 rememberIsVisible(cx1 composer) {
        AndroidWindowInsets ime = WindowInsetsHolder.Companion.current(composer.getComposer(), 0).getIme();
        return jw7.e(ime.getInsets$foundation_layout_release().bottom > 0, composer);
    }
}
