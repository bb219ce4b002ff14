// Stands in for androidx.compose.ui.unit.TextUnitKt under a made-up name; it hands on to the real
// one.
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Text size units. */
public final class TextUnits {
    private TextUnits() {
    }

    /** The packed TextUnit of value scaled pixels. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
