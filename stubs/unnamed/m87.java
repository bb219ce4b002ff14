// Stand-in for androidx.compose.material3.Typography under its minified name: j is bodyLarge, k is
// bodyMedium.
package unnamed;

import androidx.compose.material3.Typography;

/** The theme's text styles. */
public final class m87 {
    public final fr6 j;
    public final fr6 k;

    m87(Typography typography) {
        this.j = new fr6(typography.getBodyLarge());
        this.k = new fr6(typography.getBodyMedium());
    }
}
