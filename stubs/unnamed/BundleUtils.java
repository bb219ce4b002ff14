// Stands in for androidx.core.os.BundleKt under a made-up name: bundleOf over the code's pairs
// (ValuePair), handed on to the real bundleOf as kotlin.Pairs.
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Bundles built from key/value pairs. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** A bundle holding each pair's second under its first, which is a String. */
    public static Bundle bundleOf(ValuePair... pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair<>((String) pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(real);
    }
}
