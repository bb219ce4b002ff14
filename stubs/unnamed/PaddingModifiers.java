// Stand-in for Compose's padding modifiers (androidx.compose.foundation.layout.PaddingKt) under a made-up name, as the what's-new sheet calls them; they hand on to Paddings.
package unnamed;

import androidx.compose.ui.Modifier;

/** Padding modifiers with sides in dp. */
public final class PaddingModifiers {

    private PaddingModifiers() {
    }

    /** modifier.padding(all): the same padding on every side. */
    public static UiModifier padding(Modifier modifier, float all) {
        return Paddings.padding(modifier, all, all, all, all, 0);
    }

    /**
     * modifier.padding(start, top, end, bottom). Bits 1, 2, 4 and 8 of mask mark start, top, end
     * and bottom as not given, so those sides get 0.
     */
    public static UiModifier paddingDefault(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.padding(modifier, start, top, end, bottom, mask);
    }
}
