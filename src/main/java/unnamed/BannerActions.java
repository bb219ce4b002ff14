package unnamed;

/** What the reader does when one of its banners is clicked. */
public interface BannerActions {
    /** Runs when a banner is clicked anywhere outside its own controls. */
    void onBannerClick();
}
