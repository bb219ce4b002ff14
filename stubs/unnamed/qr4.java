// Stand-in for material3's CircularProgressIndicator under its minified name; a hands on to
// ProgressIndicators.circular.
package unnamed;

import androidx.compose.ui.Modifier;

/** The spinning progress indicator. */
public final class qr4 {
    private qr4() {
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, cx1 composer, int changed, int defaults) {
        ProgressIndicators.circular(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed,
                defaults);
    }
}
