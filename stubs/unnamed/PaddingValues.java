// Stand-in for Compose's Modifier.padding(start, top, end, bottom) (androidx.compose.foundation.layout
// .PaddingKt) under a made-up name, as the reader's banners call it; it hands on to Paddings.
package unnamed;

import androidx.compose.ui.Modifier;

/** Padding of the reader's banners. */
public final class PaddingValues {

    private PaddingValues() {
    }

    /**
     * Adds padding on each side, in dp. Bits 1, 2, 4 and 8 of mask mark start, top, end and bottom
     * as not given, so those sides get 0.
     */
    public static UiModifier withInsets(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.padding(modifier, start, top, end, bottom, mask);
    }
}
