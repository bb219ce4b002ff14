package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** The banner that points at a feature's place on the page. */
public final class FeatureBanner {

    private FeatureBanner() {
    }

    /**
     * Shows the banner of feature laid at modifier around content (a composable lambda). pinned
     * is not read by the banner; the reader passes false.
     */
    public static void show(Feature feature, Modifier modifier, boolean pinned, Function2 content, cx1 composer,
            int changed, int defaults) {
        ReaderScreenPartsKt.FeatureBanner(feature, UiModifier.unwrap(modifier), content, composer.getComposer(), 0);
    }
}
