package unnamed;

/** A side whose timestamp lags the latest one: the latest time and the side's name. */
public final class StaleSide {
    public final long latest;
    public final String side;

    public StaleSide(long latest, String side) {
        this.latest = latest;
        this.side = side;
    }
}
