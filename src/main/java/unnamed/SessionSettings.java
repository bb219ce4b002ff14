package unnamed;

/** The settings of a reader session that a report names: its detail level. */
public final class SessionSettings {
    private final int level;

    public SessionSettings(int level) {
        this.level = level;
    }

    public int level() {
        return level;
    }
}
