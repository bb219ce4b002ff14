// Stands in for androidx.glance.AndroidResourceImageProvider under a made-up name: wraps the real
// provider of a drawable resource.
package unnamed;

import androidx.glance.ImageKt;
import androidx.glance.ImageProvider;

public final class DrawableProvider {
    public final ImageProvider provider;

    /** Kotlin's defaults constructor; the mask is not read. */
    public DrawableProvider(int resId, int mask) {
        this.provider = ImageKt.ImageProvider(resId);
    }
}
