package unnamed;

/** The time (uptime milliseconds) of the last progress step. */
public final class ClockHolder {
    private volatile long time;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return this.time;
    }
}
