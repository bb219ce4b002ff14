package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The library's view tabs and the promo banner decision beside them. */
public final class BottomTabs {
    private BottomTabs() {
    }

    public static void tabs(LibraryViewModel viewModel, ValueHandler onTab, Action onBarAction, cx1 composer,
            int changed) {
        LibraryScreenPartsKt.BottomTabsRow(viewModel, (Function1) onTab, (Function0) onBarAction,
                composer.getComposer(), 0);
    }

    /** The trial offer while the promo flag is on and the user may still start a trial; else null. */
    public static BannerState promoBanner(LibraryViewModel viewModel, cx1 composer) {
        return (Boolean) Flags.promoEnabled.getValue() && AppConfig.isEligible() ? Banners.TRIAL_OFFER : null;
    }
}
