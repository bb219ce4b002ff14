package unnamed;

/** A notice bar under the library list. */
public final class Notices {
    private Notices() {
    }

    /** Shows the banner when there is one. */
    public static void notice(int changed, cx1 composer, BannerState banner) {
        if (banner != null && banner.message != null) {
            LibraryScreenPartsKt.NoticeBar(banner, composer.getComposer(), 0);
        }
    }

    /** The notice waiting to show: the banner itself, or null. */
    public static BannerState pendingNotice(BannerState banner, cx1 composer) {
        return banner;
    }
}
