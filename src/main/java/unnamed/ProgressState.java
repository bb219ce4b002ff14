package unnamed;

/** The progress of a running job, as its states (such as RunningProgress) report it. */
public abstract class ProgressState {
}
