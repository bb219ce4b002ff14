// Stand-in for Compose's padding modifiers (androidx.compose.foundation.layout.PaddingKt) under
// their minified name, as the reader and settings panes call them; they hand on to Paddings.
package unnamed;

import androidx.compose.ui.Modifier;

/** Padding modifiers with sides in dp. */
public final class uk9 {

    private uk9() {
    }

    /**
     * modifier.padding(start, top, end, bottom). Bits 1, 2, 4 and 8 of mask mark start, top, end
     * and bottom as not given, so those sides get 0.
     */
    public static UiModifier padSides(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.padding(modifier, start, top, end, bottom, mask);
    }

    /** modifier.padding(horizontal, vertical): horizontal at start and end, vertical at top and bottom. */
    public static UiModifier padAxes(Modifier modifier, float horizontal, float vertical) {
        return Paddings.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    /** Same as padSides, under the minified name the Java composables call. */
    /** padding(horizontal, vertical). */
    public static UiModifier i(Modifier modifier, float horizontal, float vertical) {
        return Paddings.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    /** padding(all). */
    public static UiModifier h(Modifier modifier, float all) {
        return Paddings.padding(modifier, all, all, all, all, 0);
    }

    public static UiModifier l(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.padding(modifier, start, top, end, bottom, mask);
    }

    /**
     * modifier.padding(horizontal, vertical); bits 1 and 2 of mask mark horizontal and vertical as
     * not given, so those sides get 0.
     */
    public static UiModifier j(Modifier modifier, float horizontal, float vertical, int mask) {
        return Paddings.paddingSymmetric(modifier, horizontal, vertical, mask);
    }
}
