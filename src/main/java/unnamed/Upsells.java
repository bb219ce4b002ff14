package unnamed;

/** Picks the upsell the library's bottom banner shows, if any. */
public final class Upsells {
    private Upsells() {
    }

    /**
     * Nothing once purchased; else the promo banner when there is one; else, with allowTrial and
     * an eligible user, the trial offer.
     */
    public static BannerState pick(boolean eligible, boolean purchased, BannerState promoBanner, boolean allowTrial) {
        if (purchased) {
            return null;
        }
        if (promoBanner != null) {
            return promoBanner;
        }
        return eligible && allowTrial ? Banners.TRIAL_OFFER : null;
    }
}
