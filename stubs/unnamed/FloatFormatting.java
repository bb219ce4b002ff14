// Stand-in for androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed under a made-up name:
// how Compose's geometry types print their coordinates.
package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

/** Float printing of Compose's geometry types. */
public final class FloatFormatting {

    private FloatFormatting() {
    }

    /** value with one digit after the point, as Offset.toString prints it. */
    public static String format(float value) {
        return GeometryUtilsKt.toStringAsFixed(value, 1);
    }
}
