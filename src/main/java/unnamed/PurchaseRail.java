package unnamed;

/** The way a purchase was made. */
public enum PurchaseRail {
    PLAY,
    PADDLE
}
