package unnamed;

public final class RunningProgress extends ProgressState {
    public final int done;

    public RunningProgress(int i) {
        this.done = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RunningProgress)) return false;
        RunningProgress runningProgress = (RunningProgress) obj;
        return done == runningProgress.done;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(done);
    }

    @Override
    public final String toString() {
        return FormatUtils.wrap("Running(done=", done, ")");
    }
}
